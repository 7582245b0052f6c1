package app.ads.holder

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

suspend fun FragmentAdHolder.reloadDuration() {
    // Seconds to milliseconds, e.g. 30 seconds gives a 30000 ms wait.
    val recycleInterval = adLazy.value.getRetryInterval() * 1000L

    val ms = recycleInterval
    delay(ms)

    // Reload in place only while the holder is active and its container is visible
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && adSpec.test(adContainer.root)) loadAd(true)
    else reloadAdAsync()
}
