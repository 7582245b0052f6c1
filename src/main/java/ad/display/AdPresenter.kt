package ad.display

import il.AdHandle
import adhelper.HelperResolver
import analytics.Analytics
import android.view.View
import app.host.HostConfig
import kotlinx.coroutines.delay

object AdPresenter : BaseDurationStrategy() {

    @JvmField
    val bus = NativeAlnoLix.instance

    /**
     * Re-resolves the helper on each pass and checks its revenue flag every 250 ms, returning true
     * on the first hit or false once the loop budget is spent.
     */
    suspend fun waitUntilLoaded(tag: String): Boolean {
        val interval = 250L
        val timeout  = 20000L
        // 20000 / 250 gives 80 checks, so the wait lasts about 20 seconds at most.
        val maxLoops = timeout / interval
        var loops = 0
        var loaded = false

        while (loops < maxLoops && !loaded) {
            val helper = HelperResolver.resolve(getHelper()).first
            loaded = helper.hasRevenue()
            loops++
            if (!loaded) delay(interval)
        }
        return loaded
    }

    suspend fun showAd(x: HostConfig): AdHandle? {
        val helper = HelperResolver.resolve(getHelper()).first
        val tag = x.tag

        bus.showNative(tag, helper, x.active, x.kind)
        var loaded = helper.hasRevenue()

        if (!loaded) {
            loaded = waitUntilLoaded(x.tag)
        }
        // Returns null here, for a finishing or destroyed host, or when the second helper lacks
        // revenue; otherwise it returns the showBanner result cast to AdHandle.
        if (!loaded) return null

        // Cleared first, so the second showNative call receives active as false.
        x.active = false
        if (x.fragment.isFinishing || x.fragment.isDestroyed) {
            Analytics.log("ad_finish", x.tag)
            return null
        } else {
            val ad = HelperResolver.resolve(bus.getHelper()).first

            bus.showNative(x.tag, ad, x.active, x.kind)

            // With no revenue the helper is reloaded and nothing is rendered with the same ad.
            if (ad.hasRevenue().not()) {
                bus.getHelper().loadAd(true, bus)
                bus.getHelper()
                return null
            } else {
                val container = x.payload
                val scope = x.listener
                try {
                    // With a listener, its ad view is emptied and released; otherwise the payload
                    // is cleared and made visible with a 1 pixel minimum height.
                    if (scope != null) {
                        scope.getAdView()?.removeAllViews()
                        scope.release()
                    } else {
                        container.removeAllViews()
                        container.visibility = View.VISIBLE
                        container.minimumHeight = 1
                    }
                } catch (t: Throwable) {
                    // Failures while clearing are only printed, and the banner is still shown.
                    t.printStackTrace()
                }
            }
            val view = x.data.createNativeAdView()
            return ad.showBanner(x.fragment, x.payload, view, x.tag, x.mode, x.config) as AdHandle?
        }
    }
}
