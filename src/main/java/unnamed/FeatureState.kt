package unnamed

import admodel.AdFormat
import adspec.NativeBannerSpec
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.BaseAdController
import app.ads3.NativeBannerAd2
import app.ads4.NativeAdViewProvider
import dravovex.AdInfo
import dravovex.AdReporter
import dravovex.DravoVex

/**
 * The native slot (AdConfigEntity.nativebid): the third of the three open-ad slots AdOpenDispatcher
 * ranks by revenue, shown full screen by NativeOpenActivity / FullNativeActivity and inline by
 * AdBannerLoader. Loads are requested with this holder as the requester.
 */
object FeatureState : DravoVex {
    /** The slot's placement tag in the ad configuration. */
    const val PLACEMENT = "native"

    @JvmField
    val ad = NativeBannerAd2(AdInfo.Interstitial, PLACEMENT, NativeBannerSpec(PLACEMENT))

    /** Loads the slot when no ready ad is waiting in it. */
    @JvmStatic
    fun prepare(isMediation: Boolean) {
        if (!ad.hasRevenue()) ad.loadAd(isMediation, this)
    }

    /**
     * Renders the ready native ad into [container] through a template from [viewProvider]; with
     * [loadIfMissing] an empty slot starts a load first, and [minHeightDp] (when above 0) is kept
     * free in the container. Returns the shown ad or null.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        activity: FragmentActivity,
        container: ViewGroup,
        viewProvider: NativeAdViewProvider,
        placementId: String,
        loadIfMissing: Boolean,
        format: AdFormat,
        listener: AdReporter,
        minHeightDp: Int = 0
    ): BaseAdController? {
        if (minHeightDp > 0) {
            container.minimumHeight = (minHeightDp * container.resources.displayMetrics.density).toInt()
        }
        if (loadIfMissing) prepare(true)
        return ad.showBanner(
            activity, container, viewProvider.createNativeAdView(), placementId, format, listener
        ) as BaseAdController?
    }
}
