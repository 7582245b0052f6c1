package dravovex;

/**
 * The app's categories for an ad failure, as ErrorCodeMapper sorts the SDK codes; SUCCESS means no
 * failure. Analytics reads the ordinal (1 is a missing ad), so the order is fixed.
 */
public enum AdErrorCode {
    SUCCESS,
    NO_READY,
    LOAD_ERROR,
    NO_NETWORK,
    LOAD_TIMEOUT,
    PLATFORM_ERROR
}
