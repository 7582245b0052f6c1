/*
 * Cancels any pending load job, then requests the placement's ad from AlnoLixCache, showing the
 * view or running DeferredAction.
 */
package app.ads.holder

import app.alnolix.AlnoLixCache
import app.tracking.AdRequestHelper

suspend fun FragmentAdHolder.bind(showAd: Boolean) {
    loadJob?.cancel()

    AdRequestHelper.runAdRequest(
        AlnoLixCache.loadAd(placement),
        { showView() },
        { DeferredAction(0, this@bind, showAd).invoke() })
}
