/*
 * Builds a fresh AdView on the controller and sizes it as an anchored adaptive banner for the
 * current orientation. It then wires the event and paid listeners and loads a request built from
 * the controller's ad type and percent text. loadBannerAd wraps the context in a Ref, and
 * loadBanner reads it back as the context used to measure the banner. Any throwable during setup
 * is reported to the controller as load failure -10007.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.useragent.AdCallbackHandler as BannerPaidListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Creates the adaptive banner for the ad unit and starts loading it.
 */
private fun loadBanner(
    adUnitId: String,
    self: BannerAdController2,
    context: Context,
    state: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) {
    try {
        // shown is reset for the new banner, so its impressions are deferred until the controller
        // is shown again.
        self.shown = false
        self.adView = AdView(context)
        
        // A pending entry for the unit narrows the banner by that many dp, but only when it is an
        // Int. A missing entry or any other type keeps the full width.
        val sizeOffset = AdManager.pendingRequests.get(adUnitId) as? Int ?: 0
        self.adView?.let {
            val activity = state.element as Context
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // Width in dp is truncated. For example, 1080 px at density 2.75 gives 392, and an
            // offset of 16 then requests a 376 dp banner.
            val dp = (metrics.widthPixels / metrics.density).toInt()
            it.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, dp - sizeOffset))
        }
        
        self.adView?.setAdUnitId(adUnitId)
        self.adView?.setAdListener(BannerAdListener2(self, adUnitId))
        self.adView?.setOnPaidEventListener(BannerPaidListener(self, adUnitId))
        
        val request = AdUtils.buildAdRequest(self.adType, self.percentText)
        
        self.adView?.loadAd(request)
        
    } catch (e: Throwable) {
        self.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
    }
}

/** BannerAdController2.load's form: the adaptive width is measured with the context the load runs in. */
fun loadBannerAd(adUnitId: String, self: BannerAdController2, context: Context) {
    loadBanner(adUnitId, self, context, kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = context })
}
