package app.ads

import app.ads.model.AdInfo
import strategy.AdBidManager

/**
 * The bid winner's load, as BidRoundJob's onBidWin runs it (CallScreeningAction kind 0 starts it
 * with async): takes [info] out of the cached wins and loads it, skipped when the placement is
 * already ready. The result is the load's.
 */
internal class ScreeningCoroutine(private val manager: AdBidManager<*>, private val info: AdInfo) {
    suspend fun invokeSuspend(result: Any?): Boolean {
        manager.removeBidCandidate(info)
        return manager.loadAd(info, skipIfReady = true)
    }
}
