package app.ads4

import adspec.BannerSpec
import app.ads3.BannerAd
import dravovex.AdInfo
import dravovex.DravoVex

/**
 * The inline banner slot AdBannerLoader weighs against the native slot (FeatureState) by revenue.
 * Loads are requested with this holder as the requester.
 */
object AdSlots : DravoVex {
    /** The slot's placement tag in the ad configuration. */
    const val BANNER_PLACEMENT = "banner"

    @JvmField
    val bannerSlot = BannerAd(AdInfo.Interstitial, BANNER_PLACEMENT, BannerSpec(BANNER_PLACEMENT))
}
