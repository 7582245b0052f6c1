/*
 * Handles Pangle interstitial load results for its controller. A "price" from the media extra info
 * of at least 1e-10 goes to onPriceUpdated. When the shared holder has an AdInfo, that price is
 * also stored as its bid value with a Pangle bidding callback. Errors pass their code and message
 * to onLoadFailed.
 */
package app.ads

import app.ads.model.AdInfo
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener

internal class InterstitialLoadCallback(
    placementId: String,
    private val owner: InterstitialAdController,
    private val bidHolder: kotlin.jvm.internal.Ref.ObjectRef<AdInfo?>
) : PAGInterstitialAdLoadListener {

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        val bidder = bidHolder.element
        if (ad != null && ad.getMediaExtraInfo() != null) {
            // A missing or non-Double price, or any exception while reading it, becomes 0.0.
            val price = runCatching { ad.getMediaExtraInfo().get("price") as? Double }
                .getOrNull() ?: 0.0
            // Prices below 1e-10 are skipped. NaN compares false, so after the negation it passes.
            if (!(price < 0.0000000001)) {
                owner.onPriceUpdated(price)
                if (bidder != null) {
                    bidder.bidValue = AdValueHolder(price, "", PangleBiddingCallback(ad))
                }
            }
        }
        // The ad is stored and the controller notified even when the ad is null or unpriced.
        owner.interstitialAd = ad
        owner.onAdTypeChanged(6)
        owner.notifyLoaded()
    }

    override fun onError(i: Int, s: String) {
        owner.onLoadFailed(i, s)
    }
}
