/*
 * Turns ad-source bidding callbacks into price updates on a NativeAdSlot. Only the two
 * bidding-result callbacks do anything. A failure passes the mapped source code to the slot's
 * listener, and a fill calls updatePrice with a price and that code.
 */
package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义广告源状态监听器
 */
class AdSourceListener(private val owner: NativeAdSlot, placementId: String) : ATAdSourceStatusListener {

    override fun onAdSourceAttempt(info: ATAdInfo?) {
    }

    override fun onAdSourceBiddingAttempt(info: ATAdInfo?) {
    }

    override fun onAdSourceBiddingFail(info: ATAdInfo?, error: AdError?) {
        // A null info or networkFirmId is mapped as 26.
        val adSource = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        owner.listener?.onCode(adSource)
    }

    override fun onAdSourceBiddingFilled(info: ATAdInfo?) {
        val adSource = AdPriceUtils2.mapNetworkFirmId(info?.networkFirmId ?: 26)
        if (adSource == 4) {
            // 该广告源的价格需延迟后从已加载的广告中读取
            info?.let {
                // The price for this source is read 30 ms later in GlobalScope and stored in
                // owner.ecpm before updatePrice. A missing info or nativeLoader reports 0.0.
                GlobalScope.launch {
                    delay(30)
                    owner.nativeLoader?.let { loader ->
                        owner.ecpm = AdPriceUtils2.findBidPrice(
                            target = loader,
                            info = it,
                            fieldName = "d",
                        )
                        owner.updatePrice(owner.ecpm, 4)
                    } ?: owner.updatePrice(0.0, 4)

                }
            } ?: owner.updatePrice(0.0, 4)
        } else {
            owner.updatePrice(info?.ecpm ?: 0.0, adSource)
        }
    }

    override fun onAdSourceLoadFail(info: ATAdInfo?, error: AdError?) {
    }

    override fun onAdSourceLoadFilled(info: ATAdInfo?) {
    }
}
