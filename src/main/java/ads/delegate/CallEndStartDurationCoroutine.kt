/*
 * Waits the cached retry interval for adKey, then loads an ad if none is shown, or else relaunches
 * this same countdown on the lifecycle scope.
 */
package ads.delegate

import androidx.lifecycle.coroutineScope
import app.alnolix.AlnoLixCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun Native2StyleDelegate.CallEndStartDurationCoroutine() {
        val seconds = AlnoLixCache.loadAd(this.adKey).getRetryInterval()
        // The interval is in seconds, so 30 waits 30000 ms.
        delay(seconds * 1000L)
        if (this.currentAd == null) {
            this.loadAd(true)
            return
        }
        this.loadJob?.cancel()
        // Restart the countdown for the next refresh
        this.loadJob = lifecycle.coroutineScope.launch {
            CallEndStartDurationCoroutine()
        }
    }
