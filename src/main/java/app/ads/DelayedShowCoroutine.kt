package app.ads

import app.ads2.AdEventHandler
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Waits a random time between 2 and 20 minutes, then passes the request to the pool's loader.
 */
suspend fun AdPool<*>.delayedShow(requestCode: Boolean, callback: AdEventHandler) {
    // The wait runs from 2 minutes up to just under 20 minutes, since the upper bound is excluded.
    val delayMs = Random.nextLong(120_000L, 1_200_000L)
    delay(delayMs)
    storage.requestAd(placementId, requestCode, callback)
}
