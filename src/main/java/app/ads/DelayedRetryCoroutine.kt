package app.ads

import android.content.Context
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Waits a random time between 2 and 20 minutes, then calls fetchRemote again.
 */
suspend fun AdConfigManager.delayedRetry(context: Context) {
    // The wait runs from 2 minutes up to just under 20 minutes, since the upper bound is excluded.
    val delayMs = Random.nextLong(120_000L, 1_200_000L)
    delay(delayMs)
    fetchRemote(context, false)
}
