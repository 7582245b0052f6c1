/*
 * Handles Pangle rewarded load results for a DrawAdapter. A "price" from the media extra info of
 * at least 1e-10 goes to onPriceUpdated. When the shared holder has an AdInfo, that price is also
 * stored as its bid value with a Pangle bidding callback. Errors go to onLoadFailed.
 */
package app.ads

import app.ads.model.AdInfo
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener

internal class RewardedLoadCallback(
    placementId: String,
    private val owner: DrawAdapter,
    private val bidHolder: kotlin.jvm.internal.Ref.ObjectRef<AdInfo?>
) : PAGRewardedAdLoadListener {

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        val bidder = bidHolder.element
        if (ad != null && ad.getMediaExtraInfo() != null) {
            // A missing or non-Double price, or any exception while reading it, becomes 0.0.
            val pricer = runCatching { ad.getMediaExtraInfo().get("price") as? Double }
                .getOrNull() ?: 0.0
            // Values below 1e-10, including the 0.0 default, do nothing here. NaN compares false,
            // so it reaches the else branch.
            if (pricer < 0.0000000001) {
            } else {
                owner.onPriceUpdated(pricer)
                if (bidder != null) {
                    bidder.bidValue = AdValueHolder(pricer, "", PangleBiddingCallback(ad))
                }
            }
        }
        // The ad is stored and the owner notified even when the ad is null or unpriced.
        owner.rewardedAd = ad
        owner.onAdTypeChanged(6)
        owner.notifyLoaded()
    }

    override fun onError(i: Int, s: String) {
        owner.onLoadFailed(i, s)
    }
}
