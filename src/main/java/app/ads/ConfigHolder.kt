package app.ads

/**
 * The ad-parse config ConfigManager.applyConfig builds from the remote entries: [units] from the
 * Meta entry (11), [parser] from the AdMob entry (4), [layoutPlan] from the TopOn entry (26) and
 * [adUnits] from the TradPlus entry (22). Each is null until its entry has been read.
 */
class ConfigHolder(
    @JvmField val units: AdUnitList2?,
    @JvmField val parser: ConfigParser?,
    layout: LayoutPlan?,
    @JvmField val adUnits: AdUnitList?
) {
    @JvmField val layoutPlan: LayoutPlan? = layout

    /** ConfigManager's name for [layoutPlan]. */
    val layout: LayoutPlan? get() = layoutPlan
}
