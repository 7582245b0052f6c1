/*
 * Launches an async refresh of the first bid ad, resolving to false unless bidding is enabled on
 * it.
 */
package app.ads

import strategy.AdBidManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.launchBidRefresh(owner: AdBidManager<*>, floor: Double): Deferred<Boolean> = async {
    val adInfo = owner.bidAds.firstOrNull()?.takeIf { it.biddingEnabled } ?: return@async false
    val candidate = MetricStore.get(adInfo.adId)
    // Example: a stored price of 0.5 and a floor of 0.3 give 0.55, while no stored price and a
    // floor of 0 give 0.011.
    val threshold = Math.max(candidate?.findHighestReliablePrice() ?: 0.01, floor) * 1.1
    owner.loadAd(adInfo, threshold, true)
}
