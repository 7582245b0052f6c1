package app.ads.model

/**
 * The ad configuration after AdConfigManager.parseConfig: one [AdRequest2] per mediation layer.
 */
class AdRequestBundle {
    var requests: List<AdRequest2>? = null

    /**
     * One mediation layer (a placement tag): how many ads to keep loaded ([count], at least 1,
     * and [minCount]), its ad sources, and the ad format code it serves ([adType], compared with
     * each pool's format).
     */
    class AdRequest2(
        val tag: String,
        val count: Int,
        val minCount: Int,
        val infos: List<AdInfo>?,
        val adType: Int
    ) {
        /** The bidding session's names: [count] (ads kept loaded), [adType] (the strategy type), [tag] (the placement). */
        val cacheSize: Int get() = count
        val adStyle: Int get() = adType
        val unitId: String get() = tag
        /** The settlement job's name for [adType]: the slot its cached bids are kept under. */
        val slot: Int get() = adType
        /** The price lookup's name for [adType] (2 and 5 are the styles whose bids are reported). */
        val status: Int get() = adType
    }
}
