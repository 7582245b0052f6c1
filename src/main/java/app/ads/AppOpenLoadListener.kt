/*
 * Handles the result of a Pangle app-open ad load for one adapter. On success it reads a price
 * from the ad's extra info, records it and attaches a bid result to the shared reference. It then
 * stores the ad, sets the state and notifies. On error it passes the code and message to the
 * adapter.
 */
package app.ads

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import app.ads.model.AdInfo as AdClickInfo
import kotlin.jvm.internal.Ref

internal class AppOpenLoadListener(
    adUnitId: String,
    private val adapter: AppOpenAdAdapter,
    private val bidRef: Ref.ObjectRef<AdClickInfo?>,
) : PAGAppOpenAdLoadListener {

    override fun onAdLoaded(ad: PAGAppOpenAd?) {
        val bidWrapper = bidRef.element
        adapter.apply {
            ad?.let {
                if (it.mediaExtraInfo != null) {
                    var price = 0.0
                    try {
                        price = it.mediaExtraInfo["price"] as Double? ?: 0.0
                    } catch (ignored: Exception) {
                    }
                    // Prices below 1e-10 count as no bid and skip recording. That includes the 0.0
                    // fallback used when the key is missing or is not a Double.
                    if (!(price < 1e-10)) {
                        recordPrice(price)
                        bidWrapper?.bidResult = AdValueHolder(price, "", PangleBiddingCallback(it))
                    }
                }
            }
            appOpenAd = ad
            setState(6)
            notifyLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        adapter.onLoadFailed(code, message)
    }
}
