package ads.delegate

import androidx.lifecycle.lifecycleScope
import app.alnolix.AlnoLixCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits the strategy's duration, then either retries a missing ad or restarts itself as a new job,
 * so it repeats until stopped.
 */
private suspend fun CallEndBannerOrNativeDelegate.CallEndStartDurationCoroutine() {
        val seconds = AlnoLixCache.loadAd(this.adKey).durationSeconds()
        delay(seconds * 1000L)
        if (!this.hasAd) {
            this.loadAd(true)
            return
        }
        // Cancels the current duration job before replacing it, so only one countdown runs at a
        // time.
        stopDuration()
        // Restart the countdown for the next refresh
        this.durationJob = lifecycleOwner.lifecycleScope.launch {
            CallEndStartDurationCoroutine()
        }
    }
