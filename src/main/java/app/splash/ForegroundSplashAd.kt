/*
 * Shows the progress bar, picks a 2 s or 4 s total duration and drives the bar and percent label
 * from foregroundProgressFlow. At 100 it hands off to AdOpenDispatcher, which finishes the
 * activity.
 */
package app.splash

import android.view.View
import ads.delegate.AdOpenDispatcher
import app.ads4.BackgroundConfig
import app.ads4.ForegroundConfig
import com.obvavo.contact.elbelio.function.splash.ForegroundAdActivity
import unnamed.FeatureState

internal suspend fun ForegroundAdActivity.loadSplashAd() {

    binding.progressBar.visibility =
        View.VISIBLE

    var delay =
        2000L
    // In this branch the three configs are prepared with whether dravoVex is non-null, and the
    // duration doubles to 4 s.
    if (!dravoVex.isAvailable()) {
        dravoVex?.lastShownAt =
            System.currentTimeMillis()
        val hasPolicy = dravoVex != null
        BackgroundConfig.prepare(hasPolicy)
        ForegroundConfig.prepare(hasPolicy)
        FeatureState.prepare(hasPolicy)
        delay =
            4000L
    }
    // Dividing by 100 spreads the duration over 100 steps, for example 4000 ms gives 40 ms per
    // step.
    foregroundProgressFlow(delay / 100).collect {
        binding.progressBar.progress =
            it

        binding.firstText.text =
            "$it%"


        if (it == 100) {
            AdOpenDispatcher.show(this, dravoVex, true) { finish() }
        }
    }
}
