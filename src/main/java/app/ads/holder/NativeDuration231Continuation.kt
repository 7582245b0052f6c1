/*
 * Waits adLazy's retry interval times 1000 as delay milliseconds (30 becomes 30000), then reloads.
 */
package app.ads.holder

import kotlinx.coroutines.delay

suspend fun Native231AdHolder.reloadDuration() {
    val recycleInterval = adLazy.value.getRetryInterval() * 1000L

    val ms = recycleInterval
    delay(ms)
    loadAd(true) // Keep reloading
}
