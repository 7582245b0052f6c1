/*
 * Turns bidding events from each ad source into price reports on a banner slot. A bidding fill
 * reports the source's eCPM. For sources that map to code 4, it instead reads the price from the
 * banner view after a 30 ms delay. A bidding failure passes the mapped code to the slot's
 * listener, and the other events do nothing.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BiddingStatusListener(
    val adapter: BannerAdSlot,
    groupId: String
) : ATAdSourceStatusListener {
    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        // A null info or a null networkFirmId falls back to 26 before mapping.
        val code = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        val sourceCode = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)

        // On the code 4 path, a null info or a missing banner view reports 0.0 instead of a price.
        if (sourceCode == 4) {
            if (info != null) {
                // Read the banner's bid price after a short delay
                GlobalScope.launch {
                    delay(30)
                    val view = adapter.bannerView
                    if (view != null) {
                        val price = AdPriceUtils2.findBidPrice(view, info, "d")
                        // ecpm is stored on the slot before the price is reported.
                        adapter.ecpm = price
                        adapter.reportPrice(price, sourceCode)
                    } else {
                        adapter.reportPrice(0.0, sourceCode)
                    }
                }
            } else {
                adapter.reportPrice(0.0, sourceCode)
            }
            return
        }
        // Every other source reports the ecpm of info, or 0.0 when info is null.
        adapter.reportPrice(info?.ecpm ?: 0.0, code)
    }

    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        val code = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        adapter.listener?.onCode(code)
    }

    override fun onAdSourceAttempt(info: ATAdInfo?) {
    }

    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
    }

    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {
    }
}
