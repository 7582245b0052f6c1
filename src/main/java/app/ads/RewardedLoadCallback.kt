package app.ads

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
            val pricer = runCatching { ad.getMediaExtraInfo().get("price") as? Double }
                .getOrNull() ?: 0.0
            // Near-zero or missing prices are ignored, but the ad is still stored below.
            if (pricer < 0.0000000001) {
            } else {
                owner.setPrice(pricer)
                if (bidder != null) {
                    // The 0 passed here distinguishes a rewarded ad from the interstitial loader's
                    // 1.
                    bidder.bidValue = AdValueHolder(pricer, "", PaidEventCallback(ad, 0))
                }
            }
        }
        owner.rewardedAd = ad
        owner.setStatus(6)
        owner.finishLoad()
    }

    override fun onError(i: Int, s: String) {
        owner.fail(i, s)
    }
}
