package app.ads.holder

import kotlinx.coroutines.delay

suspend fun FragmentAdHolder.reloadDuration() {
    // Seconds to milliseconds, e.g. 30 seconds gives a 30000 ms wait.
    val recycleInterval = adLazy.value.recycleSeconds() * 1000L

    val ms = recycleInterval
    delay(ms)

    // Reload in place only while the holder is active and its container is visible
    if (!released && adChecker.isVisible(binding.adContainer)) loadAd(true)
    else reloadAdAsync()
}
