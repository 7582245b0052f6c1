package ads.delegate

import kotlinx.coroutines.delay

private suspend fun NativeStyle2Delegate.StartDurationCoroutine() {
        val bannerAdView = bannerHolder.value
        val interval = bannerAdView.durationSeconds()
        // Seconds converted to milliseconds: a duration of 30 waits 30,000 ms before reloading.
        delay(interval * 1000L)
        loadAd(true)
    }
