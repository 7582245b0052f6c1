package app.ads;

/** Reasons a bid is reported as lost. */
public enum LossReason {
    /**
     * Order is significant if callers use ordinal values.
     */
    INTERNAL,
    TIMEOUT,
    LOST_TO_HIGHER_BIDDER,
    BID_WIN_NOT_SHOW,
    INVALID_RESPONSE,
    INVENTORY_DID_NOT_MATERIALISE,
}
