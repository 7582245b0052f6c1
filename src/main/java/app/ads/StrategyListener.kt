package app.ads

import app.ads.model.AdInfo

/**
 * Listener of one banner load of the bidding session: [token] tells this load apart from other
 * loads of the same slot. A finished load (loaded or failed) completes the first entry for the
 * ad's id in the session's failedAds and loadedAds, which the load task awaits.
 */
class StrategyListener(
    @JvmField val manager: BidSession,
    @JvmField val ad: AdInfo,
    @JvmField val token: String,
) : BidSession.StrategyListener(manager) {

    override fun onAdLoaded(controller: BaseAdController, info: AdInfo?) {
        super.onAdLoaded(controller, info)
        completePending()
    }

    override fun onAdFailed(controller: BaseAdController, info: AdInfo?, code: Int, message: String?) {
        super.onAdFailed(controller, info, code, message)
        completePending()
    }

    private fun completePending() {
        manager.failedAds.firstOrNull { it.adId == ad.adId }?.complete(Unit)
        manager.loadedAds.firstOrNull { it.adId == ad.adId }?.complete(Unit)
    }
}
