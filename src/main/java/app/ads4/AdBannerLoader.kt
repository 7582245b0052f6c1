/*
 * Picks between the banner slot and the native slot held by FeatureState by comparing the revenue
 * of each slot's ready ad, then shows the chosen slot's ad in a container. loadBanner first
 * reports state through preloadAd, then picks a slot with pickPreferredAd. If that slot has no
 * ready ad, it starts a banner load. It then either shows the banner slot's ad itself or hands the
 * native case to FeatureState.load. loadBannerWhenReady polls for a ready ad for about twenty
 * seconds and then calls loadBanner.
 */
package app.ads4

import admodel.AdFormat
import dravovex.DravoVex
import dravovex.AdSlot
import app.ads2.AnalyticsAdListener
import il.AdHandle as AdView
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads3.BannerAd
import app.ads3.NativeBannerAd2
import kotlinx.coroutines.delay
import analytics.Analytics
import unnamed.FeatureState

object AdBannerLoader {

    /**
     * Loads a banner ad into the given container.
     * Returns the shown ad view, or null if no ad is shown.
     */
    fun loadBanner(
        activity: FragmentActivity,
        container: ViewGroup,
        slot: NativeAdViewProvider,
        tracker: String,
        isForeground: Boolean,
        analytics: AnalyticsAdListener
    ): AdView? {

        // Step 1: Report the ad state to analytics
        preloadAd(tracker, isForeground)

        // The first element is whichever slot has the higher revenue, with ties going to the
        // banner slot.
        val selectedSlot = pickPreferredAd().first as AdSlot<*>

        // Step 2: Clean container if ad already exists
        if (selectedSlot.hasRevenue()) {
            // Removes any view left from an earlier show before a new ad view is added.
            container.removeAllViews()
        }

        // Step 3: If no ad, kick off a fresh load
        if (!selectedSlot.hasRevenue()) {
            // A banner load starts only while the ad gate allows it, but
            // FeatureState.prepare(true) runs either way.
            if (DravoVex.getAdGate()) {
                AdSlots.bannerSlot.loadAd(true, AdSlots)
            }
            FeatureState.prepare(true)
        }

        // Step 4: Route by ad type
        val type = AdFormat.BANNER
        var adView: AdView? = null

        // Only BannerAd and NativeBannerAd2 selections produce a view; any other slot type leaves
        // adView null.
        if (selectedSlot is BannerAd) {
            if (activity.isFinishing) {
                Analytics.trackEvent("ad_container_finish_$tracker", null)
            } else {
                val bannerSlot = AdSlots.bannerSlot
                // Uses bannerSlot itself rather than selectedSlot. If bannerSlot has no ready ad
                // and the gate allows it, a load starts, and showNative is still called right
                // after.
                val preferred = revenueOf(bannerSlot).first
                if (!preferred.hasRevenue() && DravoVex.getAdGate()) {
                    bannerSlot.loadAd(true, AdSlots)
                }
                container.setMinimumHeight(1)
                // Zero is View.VISIBLE, so the container is shown with a minimum height of 1
                // before the ad is placed in it.
                container.setVisibility(0)
                adView = preferred.showNative(activity, container, tracker, analytics) as AdView?
            }
        } else if (selectedSlot is NativeBannerAd2) {
            adView = FeatureState.load(
                activity, container, slot, tracker, false, type, analytics, 160
            )
        }

        return adView
    }

    // --- Ad selection logic ---
    fun pickPreferredAd(): Pair<*, *> {
        val bannerSlot = AdSlots.bannerSlot
        val nativeSlot = FeatureState.ad

        val bannerPair = revenueOf(bannerSlot)
        val nativePair = revenueOf(nativeSlot)

        val bannerRevenue = bannerPair.second as Number
        val nativeRevenue = nativePair.second as Number

        // Worked cases: banner 0.5 against native 0.5 gives banner; banner -1 (nothing ready)
        // against native 0.2 gives native; both -1 gives banner.
        return if (bannerRevenue.toDouble() > nativeRevenue.toDouble()) bannerPair
        else if (bannerRevenue.toDouble() == nativeRevenue.toDouble()) bannerPair
        else nativePair
    }


    /** The slot paired with its ready ad's revenue, -1 when nothing is ready. */
    private fun revenueOf(slot: AdSlot<*>): Pair<AdSlot<*>, Double> = slot to (slot.revenueInfo?.revenue ?: -1.0)

    // --- Reporting ---
    fun preloadAd(tracker: String, isForeground: Boolean) {
        // Nothing is logged or reported when isForeground is false.
        if (isForeground) {
            val preferred = pickPreferredAd().first as AdSlot<*>
            val cachedAd = pickPreferredAd().first as AdSlot<*>
            Analytics.log(tracker, cachedAd.hasRevenue())
            com.anythink.basead.ui.e_2.a(3, tracker)
            preferred.reportImpression(tracker)
        }
    }

    // --- Async helpers ---
    suspend fun awaitAdReady(tracker: String): Boolean {
        var i = 0
        var ready = false
        // Checks at most 20 times and pauses 1000 ms after each failed check. It returns true as
        // soon as a ready ad appears, or false after about 20 seconds.
        while (i < 20 && !ready) {
            val selectedSlot = pickPreferredAd().first as AdSlot<*>
            ready = selectedSlot.hasRevenue()
            i++
            if (!ready) delay(1000L)
        }
        return ready
    }

    suspend fun loadBannerWhenReady(
        activity: FragmentActivity,
        container: ViewGroup,
        slot: NativeAdViewProvider,
        tracker: String,
        isForeground: Boolean,
        analytics: AnalyticsAdListener
    ): AdView? {
        // Reports with the caller's isForeground, then passes false to loadBanner so the report is
        // not sent twice. The wait's result is not checked, so loadBanner also runs after a
        // timeout and handles the no-ad case itself.
        preloadAd(tracker, isForeground)
        awaitAdReady(tracker)
        return loadBanner(activity, container, slot, tracker, false, analytics)
    }
}
