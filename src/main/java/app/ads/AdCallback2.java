/*
 * Callback for ad request and bid outcome events; onResult and notifyLoss are alternate entry
 * points that pass their three arguments unchanged to onBidResult.
 */
package app.ads;

import app.ads.model.AdInfo;

public interface AdCallback2 {

    public void onAdRequest(AdInfo adClickInfo);

    public void onBidResult(AdInfo adClickInfo, AdInfo adClickInfo2, LossReason lossReason);

    /** The bidding code's names for [onBidResult]. */
    default void onResult(AdInfo info, AdInfo winner, LossReason reason) {
        onBidResult(info, winner, reason);
    }

    default void notifyLoss(AdInfo info, AdInfo winner, LossReason reason) {
        onBidResult(info, winner, reason);
    }
}
