/*
 * Waits 5 seconds, then calls notifyC2S only if getAndSet finds callback.finished still false,
 * setting it to true in the same atomic step.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ads.model.AdInfo

internal class TimeoutCoroutine(
    val manager: StrategyManager,
    val callback: LoadCallback,
    val placementId: String,
    val info: AdInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        if (!callback.finished.getAndSet(true)) {
            manager.notifyC2S(info, placementId)
        }
    }
}
