package app.ads4

import adspec.RewardedSpec
import app.ads3.RewardedAd2
import dravovex.AdInfo
import dravovex.DravoVex

/**
 * The rewarded slot: preloaded by the screens that offer a rewarded action (the block page's data
 * update) and shown by RewardInterFullNativeDelegate when a reward is asked for. Loads are
 * requested with this holder as the requester.
 */
object BannerAdState : DravoVex {
    /** The slot's placement tag in the ad configuration. */
    const val PLACEMENT = "reward"

    @JvmField
    val slot = RewardedAd2(AdInfo.Interstitial, PLACEMENT, RewardedSpec(PLACEMENT))
}
