package app.ads

/**
 * Per-placement strategy lookup: the mediation layer (tag of AdConfigManager.placementsByTag) whose
 * ad sources include the placement; its tag is the strategy id sent with each load.
 */
object AppInfo {

    class Strategy(@JvmField val strategyId: String, @JvmField val placementId: String)

    /** The strategy serving [placementId], or null before the config is loaded or when no layer lists it. */
    @JvmStatic
    fun findStrategy(placementId: String): Strategy? {
        val manager = AdManager.cacheManager ?: return null
        for ((tag, layer) in manager.placementsByTag) {
            if (layer.infos?.any { it.placementId == placementId || it.id == placementId } == true) {
                return Strategy(tag, placementId)
            }
        }
        return null
    }
}
