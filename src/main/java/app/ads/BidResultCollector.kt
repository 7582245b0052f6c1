package app.ads

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The load task's result step, run once the failed and expired entries have completed: each stored
 * TopOn C2S notifier is told the session's price for the first type 4 ad ([BidSession.notifyC2S]:
 * success with a positive price, failure otherwise). The returned result is already complete.
 */
class BidResultCollector(private val manager: BidSession) {
    operator fun invoke(): Deferred<Unit> {
        val ad = manager.highPriority.firstOrNull() ?: manager.lowPriority.firstOrNull()
        if (ad != null) {
            manager.toponNotifiers.keys.toList().forEach { sourceId ->
                manager.notifyC2S(ad, sourceId)
            }
        }
        return CompletableDeferred(Unit)
    }
}
