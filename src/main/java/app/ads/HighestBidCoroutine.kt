/*
 * Resets the counter for the owner's placement. It goes on only when exactly one entry is
 * available and the queue is not ready, and it also stops if the rebuilt active list is empty;
 * both stops release the latch. Otherwise it waits two seconds, then tries to load the active
 * entry with the highest ecpm without releasing the latch itself.
 */
package app.ads

import kotlinx.coroutines.delay

internal suspend fun LoadQueue.highestBid(owner: BaseAdController) {
    val state = owner.adInfo
    val placementId = state.adId
    resetCounter(placementId)
    val count = countAvailable()
    if (count != 1 || isReady()) {
        releaseLatch()
        return
    }
    rebuildActive(owner.adInfo)
    if (active.isEmpty()) {
        releaseLatch()
        return
    }
    delay(2000)
    val first = active.maxByOrNull { it.ecpm }
    tryLoadEntry(active, first)
}
