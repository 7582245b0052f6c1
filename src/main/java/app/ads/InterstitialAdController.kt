package app.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import fl.AdInfo
import java.util.HashMap

class InterstitialAdController(
    listener: Any?,
    platformId: Int
) : AdAdapterBase(listener, platformId) {

    var interstitialAd: PAGInterstitialAd? = null

    override fun releaseAd() {
        interstitialAd = null
    }

    override fun loadAd(slotId: String, params: HashMap<String, Any?>) {
        val placeholderSource = try {
            params["ad_info"] as AdInfo?
        } catch (exception: Throwable) {
            null
        }
        PAGInterstitialAd.loadAd(
            slotId,
            PAGInterstitialRequest(),
            InterstitialLoadListener(slotId, this, placeholderSource)
        )
    }

    override fun onPause() {}

    var pendingReload = false

    override fun showFile(activity: Activity): Boolean {
        val anyAd = interstitialAd
        if (anyAd == null || activity == null) return false
        // Set before show so reloadAfterShow runs once per show call, on the first onAdShowed
        // only.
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
                    reloadAfterShow()
                }
            }
        })
        interstitialAd?.show(activity)
        return true
    }

    override fun isEmpty() = false
}
