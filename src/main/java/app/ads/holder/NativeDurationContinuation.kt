/*
 * Sleeps for the retry interval scaled by 1000 into milliseconds (5 gives 5000), then reloads.
 */
package app.ads.holder

import kotlinx.coroutines.delay

suspend fun NativeAdHolder.reloadDuration() {
    val recycleInterval = adLazy.value.getRetryInterval() * 1000L

    val ms = recycleInterval
    delay(ms)
    loadAd(true) // Keep reloading
}
