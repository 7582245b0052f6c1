/*
 * Forwards ATSplashAd source events for a SplashController. Load attempts and bidding attempts go
 * to the controller's target as an AdEventListener. Bidding fills become onBidWon calls with a
 * price and a type, and bidding failures pass the mapped type to onCode. Fill and load-fail events
 * do nothing. The type comes from AdPriceUtils2.mapNetworkFirmId, using 26 as the firm id when
 * info is null.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashSourceListener(
    private val controller: SplashController,
    placementId: String
) : ATAdSourceStatusListener {

    override fun onAdSourceAttempt(info: ATAdInfo?) {
        val ad = info ?: return
        // The SDK returns an int here; only 1 counts as header bidding.
        val isHeadBidding = (ad.isHeaderBiddingAdsource() == 1)
        val adSourceId = ad.getAdsourceId()
        val networkFirmId = ad.getNetworkFirmId()
        val extra = controller.extraValue
        // A null target skips the callback, while a non-null target that is not an AdEventListener
        // throws ClassCastException.
        val cb = (controller.target as AdEventListener?)
        if (cb != null) {
            cb.onAdLoadStart(adSourceId, networkFirmId, extra, isHeadBidding)
        }
    }

    override fun onAdSourceLoadFilled(info: ATAdInfo?) {}

    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {}

    /**
     * 广告源参与竞价请求时触发
     */
    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
        val ad = info ?: return
        // The ad source id goes to onWaterfallStep as the second argument, after the network firm
        // id.
        val placementId = ad.getAdsourceId()
        val networkFirmId = ad.getNetworkFirmId()
        val extra = controller.extraValue
        val cb = (controller.target as AdEventListener?)
        if (cb != null) {
            cb.onWaterfallStep(networkFirmId, placementId, extra)
        }
    }


    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        val type = AdPriceUtils2.mapNetworkFirmId(info?.getNetworkFirmId() ?: 26)
        // For type 4, the price is read 30 ms later on GlobalScope from whatever splashAd the
        // controller holds at that moment, stored in ecpm and reported; a missing ad or info
        // reports 0.0.
        if (type == 4) {
            if (info != null) {
                GlobalScope.launch {
                    delay(30)
                    val splashAd = controller.splashAd
                    if (splashAd != null) {
                        controller.ecpm = AdPriceUtils2.findBidPrice(splashAd, info, "c")
                        controller.onBidWon(controller.ecpm, 4)
                    } else {
                        controller.onBidWon(0.0, 4)
                    }
                }
            } else {
                controller.onBidWon(0.0, 4)
            }
        } else {
            // Every other type reports the SDK's own ecpm directly, or 0.0 when info is null.
            controller.onBidWon(info?.getEcpm() ?: 0.toDouble(), type)
        }
    }

    /**
     * 广告源竞价失败时触发
     */
    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        val type = AdPriceUtils2.mapNetworkFirmId(info?.getNetworkFirmId() ?: 26)
        (controller.target as AdEventListener?)?.onCode(type)
    }
}
