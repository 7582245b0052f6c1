/*
 * Shows the progress bar and, when adEligible is false, stores a load start time per placement,
 * prepares the three configs and takes minDelay plus maxDelay as the duration. splashProgressFlow
 * then drives the bar and label. At 100 it logs the elapsed load time, sets adShown and asks
 * AdOpenDispatcher to show, finishing afterwards.
 */
package app.splash

import android.view.View
import ads.delegate.AdOpenDispatcher
import app.ads4.BackgroundConfig
import app.ads4.ForegroundConfig
import analytics.AnalyticsLogger as Analytics
import app.consent.getDaysSinceInstall
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import unnamed.FeatureState

internal suspend fun SplashActivity.loadSplashAd() {
    binding.progressBar.visibility =
        View.VISIBLE


    var delay =
        2000L
    if (!adEligible) {
        loadStartTimes[alnoLix!!.entry.placementName] = System.currentTimeMillis()
        alnoLix?.lastShownAt =
            System.currentTimeMillis()
        val hasStrategy = alnoLix != null
        BackgroundConfig.prepare(hasStrategy)
        ForegroundConfig.prepare(hasStrategy)
        FeatureState.prepare(hasStrategy)
        delay =
            (alnoLix!!.minDelay + alnoLix!!.maxDelay).toLong()
    }
    // For example, minDelay 1000 and maxDelay 3000 give 4000 / 100 = 40 ms per step.
    splashProgressFlow(delay / 100).collect {
        binding.progressBar.progress =
            it

        binding.firstText.text =
            "$it%"


        if (it == 100) {
            // A missing entry reads as 0, which skips logging and removal.
            val start = loadStartTimes[alnoLix!!.entry.placementName] ?: 0L
            if (start != 0L) {
                val dur = System.currentTimeMillis() - start
                if (dur > 0) {
                    var daysSinceInstall = getDaysSinceInstall()
                    val bucket = daysSinceInstall.coerceAtLeast(0)
                    // The name has the form splash_load_<placement>_<days>, with negative day
                    // counts clamped to 0.
                    val eventName = "splash_load_" + alnoLix!!.entry.placementName + "_" + bucket
                    Analytics.logEvent(
                        eventName,
                        (dur / 1000).toInt().coerceIn(1, 12).toString()
                    )
                }
                loadStartTimes.remove(alnoLix!!.entry.placementName)
            }
            adShown = true
            AdOpenDispatcher.show(this, alnoLix, !MyApp.instance.adFree) { finish() }
        }
    }
}
