package app.ads.model

/**
 * The ad configuration after AdConfigManager.parseConfig: one [AdRequest2] per mediation layer.
 */
class AdRequestBundle {
    var requests: List<AdRequest2>? = null

    /**
     * One mediation layer (a placement tag): how many ads to keep loaded ([count], at least 1), the
     * ad format code it serves ([adType], compared with each pool's format: 1 banner, 2
     * interstitial, 3 native, 4 rewarded, 5 open), its ad sources, and how they are loaded
     * ([strategyType], AbstractAdLoader.runRefresh: 0 the plain waterfall).
     */
    class AdRequest2(
        val tag: String,
        val count: Int,
        val adType: Int,
        val infos: List<AdInfo>?,
        val strategyType: Int
    ) {
        /** applyConfig's name for [adType], which it gives each of the layer's sources. */
        val minCount: Int get() = adType
        /** LoadQueue's name for [strategyType]. */
        val adConfig: Int get() = strategyType
        /** The bidding session's names: [count] (ads kept loaded), [adType] (the format), [tag] (the placement). */
        val cacheSize: Int get() = count
        val adStyle: Int get() = adType
        val unitId: String get() = tag
        /** The settlement job's name for [adType]: the slot its cached bids are kept under. */
        val slot: Int get() = adType
        /** The price lookup's name for [adType] (2 and 5 are the styles whose bids are reported). */
        val status: Int get() = adType
    }
}
