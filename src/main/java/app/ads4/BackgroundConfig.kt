package app.ads4

import admodel.AdFormat
import adspec.InterstitialSpec
import android.app.Activity
import app.ads.BaseAdController
import app.ads2.AnalyticsAdListener
import app.ads3.InterstitialAd2
import dravovex.AdInfo
import dravovex.DravoVex

/**
 * The interstitial slot (AdConfigEntity.interbid): the second of the three open-ad slots
 * AdOpenDispatcher ranks by revenue. Loads are requested with this holder as the requester.
 */
object BackgroundConfig : DravoVex {
    /** The slot's placement tag in the ad configuration. */
    const val PLACEMENT = "inter"

    @JvmField
    val ad = InterstitialAd2(AdInfo.Interstitial, PLACEMENT, InterstitialSpec(PLACEMENT))

    /** Loads the slot when no ready ad is waiting in it. */
    @JvmStatic
    fun prepare(isMediation: Boolean) {
        if (!ad.hasRevenue()) ad.loadAd(isMediation, this)
    }

    /**
     * Shows the ready ad over [activity]; with [loadIfMissing] an empty slot starts a load first,
     * with [reloadAfterShow] the slot is refilled after the show. Returns the shown ad or null.
     */
    @JvmStatic
    fun show(
        activity: Activity,
        placementId: String,
        loadIfMissing: Boolean,
        format: AdFormat,
        reloadAfterShow: Boolean,
        listener: AnalyticsAdListener
    ): BaseAdController? {
        if (loadIfMissing) prepare(true)
        val shown = ad.showInterstitial(activity, placementId, format, listener) as BaseAdController?
        if (reloadAfterShow) prepare(true)
        return shown
    }
}
