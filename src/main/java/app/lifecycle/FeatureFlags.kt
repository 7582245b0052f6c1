package app.lifecycle

/**
 * The switch the ad-revenue trackers ask before they count a placement (app.revenue's policies)
 * and before the purchase-style revenue event (AdRevenueListener). Each owner builds its own
 * instance lazily. Nothing in the tree sets it off, so it answers on.
 */
class FeatureFlags {
    private val enabled = true

    fun isEnabled(): Boolean = enabled
}
