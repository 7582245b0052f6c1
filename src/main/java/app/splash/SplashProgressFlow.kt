/*
 * Steps like foregroundProgressFlow but takes readiness from the activity's canShowAd(). It emits
 * 1..100 with a delayMs pause before each and ends early with 100 once canShowAd held at the start
 * of a step and the 900 ms clock has advanced twice.
 */
package app.splash

import app.ads4.BackgroundConfig
import app.ads4.ForegroundConfig
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SplashActivity.splashProgressFlow(delayMs: Long): Flow<Int> = flow {
    var lastProgressUpdate = System.currentTimeMillis()
    var progressCounter = 1
    for (i in 1..100) {
        val showHere = canShowAd()
        if (System.currentTimeMillis() - lastProgressUpdate > 900L) {
            if (BackgroundConfig.ad.hasRevenue()) ForegroundConfig.ad.hasRevenue()
            if (!ForegroundConfig.ad.hasRevenue()) BackgroundConfig.ad.hasRevenue()
            lastProgressUpdate = System.currentTimeMillis()
            // At 40 ms per step, the first bump comes near step 23 and the second near step 46 at
            // the earliest, so an early exit cannot come sooner.
            progressCounter++
            val startLocal = loadStartTimes[alnoLix!!.entry.placementName] ?: 0L
            var secLocal = (System.currentTimeMillis() - startLocal) / 1000
        }
        delay(delayMs)
        // Once an ad can be shown and enough time has passed, jump straight to completion
        if (progressCounter > 2 && showHere) {
            emit(100)
            return@flow
        }
        emit(i)
    }
}
