/*
 * Forwards ad source bidding results to the owning RewardVideoAdapter. A filled bid reports a
 * price and a mapped code through reportValue, and a failed bid passes the mapped code to the
 * owner's callback. For the code LOG_CODE_KS_ATTEMPT, the price comes from the owner's rewardAd
 * after a 30ms delay on GlobalScope and is also stored in owner.ecpm.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val LOG_CODE_KS_ATTEMPT = 4

internal class AdSourceReporter(
    private val owner: RewardVideoAdapter,
    tag: String,
) : ATAdSourceStatusListener {

    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {}

    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        // A null info falls back to firm id 26 before mapping, so a code is always produced.
        val code = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        if (code == LOG_CODE_KS_ATTEMPT) {
            // 该平台的价格需延迟 30ms 后再从广告对象中读取
            if (info != null) {
                GlobalScope.launch {
                    delay(30L)
                    val bannerAd = owner.rewardAd
                    if (bannerAd != null) {
                        val price = AdPriceUtils2.findBidPrice(bannerAd, info, "d")
                        owner.ecpm = price
                        owner.reportValue(price, code)
                    } else {
                        // If rewardAd is still null after the delay, a price of 0.0 is reported
                        // for this code.
                        owner.reportValue(0.0, code)
                    }
                }
            } else {
                owner.reportValue(0.0, code)
            }
        } else {
            owner.reportValue(info?.ecpm ?: 0.0, code)
        }
    }

    override fun onAdSourceLoadFilled(info: ATAdInfo?) {}

    override fun onAdSourceLoadFail(info: ATAdInfo?, adError: AdError?) {}

    override fun onAdSourceAttempt(info: ATAdInfo?) {}

    override fun onAdSourceBiddingFail(info: ATAdInfo?, adError: AdError?) {
        val code = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        owner.callback?.onCode(code)
    }
}
