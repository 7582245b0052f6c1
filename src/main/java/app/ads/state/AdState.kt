package app.ads.state

/**
 * Ad state that outlives one splash screen: set when the splash ad's outcome arrives after the
 * splash activity is gone, so the next splash routes on at once instead of waiting for an ad.
 */
object AdState {
    @JvmField
    var pendingAd: Boolean = false
}
