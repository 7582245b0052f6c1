package admodel;

/**
 * Where a full-screen or inline ad is being shown from: an app-open show, an interstitial break, a
 * banner slot, a native slot or a rewarded break. Analytics and the native ad screens read it.
 */
public enum AdFormat {
    OPEN,
    INTER,
    BANNER,
    NATIVE,
    REWARD
}
