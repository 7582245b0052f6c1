/*
 * Wraps a PAG interstitial ad for AdAdapterBase. load starts a request whose
 * InterstitialLoadCallback gets the slot id, this controller and a Ref holding any AdInfo from the
 * params. show attaches a listener that passes clicks, dismissals and the first shown event of
 * each show call back to the base class. interstitialAd is public and is only read or cleared
 * here.
 */
package app.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import app.ads.model.AdInfo
import java.util.HashMap

class InterstitialAdController(
    listener: Any?,
    platformId: Int
) : AdAdapterBase(listener, platformId) {

    var interstitialAd: PAGInterstitialAd? = null

    override fun clear() {
        interstitialAd = null
    }

    override fun load(slotId: String, params: HashMap<String, Any?>) {
        // A missing key, or a value that is not AdInfo, yields null instead of stopping the load.
        val placeholderSource = try {
            params["ad_info"] as AdInfo?
        } catch (exception: Throwable) {
            null
        }
        PAGInterstitialAd.loadAd(
            slotId,
            PAGInterstitialRequest(),
            InterstitialLoadCallback(slotId, this, kotlin.jvm.internal.Ref.ObjectRef<AdInfo?>().also { it.element = placeholderSource })
        )
    }

    override fun onPause() {}

    /**
     * Set by each show call and cleared by the first onAdShowed, so onAdShown fires once per show
     * even if the SDK reports being shown more than once.
     */
    var pendingReload = false

    override fun show(activity: Activity): Boolean {
        val anyAd = interstitialAd
        // With no loaded ad, show returns false and attaches no listener.
        if (anyAd == null || activity == null) return false
        pendingReload = true
        anyAd.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
            override fun onAdClicked() {
                this@InterstitialAdController.onAdClicked()
            }

            override fun onAdDismissed() {
                this@InterstitialAdController.onAdDismissed()
            }

            override fun onAdShowed() {
                if (pendingReload) {
                    pendingReload = false
                    onAdShown()
                }
            }
        })
        interstitialAd?.show(activity)
        return true
    }

    override fun isEmpty() = false
}
