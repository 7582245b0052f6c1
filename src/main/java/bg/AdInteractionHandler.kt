package bg

import app.ads.AdListenerProxy
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener

/**
 * Pangle banner interaction callbacks, forwarded to the adapter that registered them
 * (BannerAdController passes kind 2): a show is the adapter's impression, a click its click and a
 * dismiss its close, as AppOpenAdAdapter forwards the same Pangle callbacks.
 */
class AdInteractionHandler(
    private val owner: AdListenerProxy,
    @JvmField val kind: Int
) : PAGBannerAdInteractionListener {

    override fun onAdShowed() {
        owner.notifyImpression()
    }

    override fun onAdClicked() {
        owner.notifyClicked()
    }

    override fun onAdDismissed() {
        owner.notifyDismissed()
    }
}
