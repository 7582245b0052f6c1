/*
 * Emits progress values 1 to 100 with a delayMs pause before each. It ends early with 100 once
 * either ad config reported revenue at the start of a step and the 900 ms clock has advanced at
 * least twice.
 */
package app.splash

import app.ads4.BackgroundConfig
import app.ads4.ForegroundConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun foregroundProgressFlow(delayMs: Long): Flow<Int> = flow {
    var lastProgressUpdate = System.currentTimeMillis()
    var progressCounter = 1
    for (i in 1..100) {
        // Sampled before the delay, so the early exit below uses readiness from the start of this
        // step.
        val readyAtThisInstant = ForegroundConfig.ad.hasRevenue() || BackgroundConfig.ad.hasRevenue()
        if (System.currentTimeMillis() - lastProgressUpdate > 900L) {
            if (BackgroundConfig.ad.hasRevenue()) ForegroundConfig.ad.hasRevenue()
            if (!ForegroundConfig.ad.hasRevenue()) BackgroundConfig.ad.hasRevenue()
            lastProgressUpdate = System.currentTimeMillis()
            // Bumped at most once per step, and only after more than 900 ms since the last bump,
            // so reaching 3 takes over 1.8 s.
            progressCounter++
        }
        delay(delayMs)
        // Once an ad is ready and enough time has passed, jump straight to completion
        if (progressCounter > 2 && readyAtThisInstant) {
            emit(100)
            return@flow
        }
        emit(i)
    }
}
