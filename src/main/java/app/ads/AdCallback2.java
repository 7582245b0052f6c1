package app.ads;

import adcore.AdClickInfo;

/**
 * Callback for ad requests and for the outcome of a bid between two ads.
 */
public interface AdCallback2 {

    public void onAdRequest(AdClickInfo adClickInfo);

    /**
     * Receives both ads compared in the bid and the reason given for the loss.
     */
    public void onBidResult(AdClickInfo adClickInfo, AdClickInfo adClickInfo2, LossReason lossReason);
}
