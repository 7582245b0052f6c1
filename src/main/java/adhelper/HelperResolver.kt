package adhelper

import dravovex.AdSlot

/**
 * Pairs an ad slot with the revenue of its ready ad (-1.0 when none is ready), the form the ad
 * presenters compare slots in (as AdBannerLoader's revenueOf does); `.first` is the slot itself.
 */
object HelperResolver {
    @JvmStatic
    fun <T : AdSlot<*>> resolve(slot: T): Pair<T, Double> = slot to (slot.revenueInfo?.revenue ?: -1.0)
}
