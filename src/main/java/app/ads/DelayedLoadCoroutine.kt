package app.ads

import android.content.Context
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Waits a random time between 2 and 20 minutes, then calls fetchRemote again.
 */
private suspend fun AdConfigManager.delayedLoad(context: Context) {
    // nextLong excludes the upper bound, so the wait runs from 120000 ms (2 minutes) up to just
    // under 1200000 ms (20 minutes).
    val delayMs = Random.nextLong(120_000L, 1_200_000L)
    delay(delayMs)
    fetchRemote(context, false)
}
