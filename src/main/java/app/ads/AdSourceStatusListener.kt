/*
 * Turns Anythink ad source status events for an interstitial adapter into calls on the adapter and
 * its listener. Load and bidding attempts are forwarded as start and waterfall events, and bidding
 * failures are forwarded as a mapped source code. Bidding fills report a price through
 * reportBidPrice. For one mapped source, that price is read from the loaded interstitial after a
 * short delay.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSourceStatusListener(
    private val owner: AnythinkInterstitialAdapter,
    payload: String
) : ATAdSourceStatusListener {
    override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            // The SDK returns an int here, and only 1 counts as header bidding.
            val isHeaderBidding = adInfo.isHeaderBiddingAdsource() == 1
            val adSourceId = adInfo.adsourceId
            val networkFirmId = adInfo.networkFirmId
            // The event reaches owner.listener only when it is set, because the safe call skips a
            // null listener.
            val dataPayload = owner.payload
            (owner.listener as AdSourceEventListener?)?.onAdLoadStart(adSourceId, networkFirmId, dataPayload, isHeaderBidding)
        }
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError) {
    }

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            val adSourceId = adInfo.adsourceId
            val networkFirmId = adInfo.networkFirmId
            val dataPayload = owner.payload
            (owner.listener as AdSourceEventListener?)?.onWaterfallStep(networkFirmId, adSourceId, dataPayload)
        }
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
        // A null adInfo falls back to network firm id 26 before mapping, so some source is always
        // reported.
        val networkFirmId = adInfo?.networkFirmId ?: 26
        val adSource = AdPriceUtils2.mapNetworkFirmId(networkFirmId)
        // Source 4 takes its price from the loaded interstitial rather than from adInfo.ecpm.
        if (adSource == 4) {
            if (adInfo != null) {
                GlobalScope.launch {
                    // Waits 30 ms on GlobalScope before reading owner.interstitial, then stores
                    // the found price in owner.ecpm and reports it. With no interstitial, or no
                    // adInfo, it reports 0.0 instead.
                    delay(30L)
                    val self = owner
                    val interstitial = self.interstitial
                    if (interstitial != null) {
                        self.ecpm = AdPriceUtils2.findBidPrice(interstitial, adInfo, "f")
                        self.reportBidPrice(self.ecpm, 4)
                    } else {
                        self.reportBidPrice(0.0, 4)
                    }
                }
            } else {
                owner.reportBidPrice(0.0, 4)
            }
        } else {
            // Other sources report the SDK's ecpm, or 0.0 when adInfo is null.
            val ecpm = adInfo?.ecpm ?: 0.0
            owner.reportBidPrice(ecpm, adSource)
        }
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError) {
        val networkFirmId = adInfo?.networkFirmId ?: 26
        // A failure only forwards the mapped source as a code, and no price is reported.
        val adSource = AdPriceUtils2.mapNetworkFirmId(networkFirmId)
        (owner.listener as AdSourceEventListener?)?.onCode(adSource)
    }
}
