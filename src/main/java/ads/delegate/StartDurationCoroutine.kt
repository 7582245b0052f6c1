/*
 * Waits the AdConfig's retry interval in seconds, then reloads the popup banner with loadAd(true).
 */
package ads.delegate

import app.tracking.AdConfig
import kotlinx.coroutines.delay

suspend fun PopupBannerDelegate.StartDurationCoroutine() {
        val bannerAdView = bannerHolder.value as AdConfig
        val interval = bannerAdView.getRetryInterval()
        delay(interval * 1000L)
        loadAd(true)
    }
