/*
 * Waits t milliseconds, then looks up the ad's bid price and reports it to the notifier registered
 * for adUnitId. A positive price is reported as success, and anything else as failure.
 */
package app.ads

import app.ads.model.AdInfo
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.delay

suspend fun notifyBid(
    t: Long,
    group: BidSession,
    adUnitId: String,
    callback: BiddingCallback,
    adInfo: AdInfo,
) {
    delay(t)

    val tp = group.tradplusNotifiers[adUnitId] as TradplusBidNotify?

    // Get bid price
    val price = group.queryPrice(adInfo.id, group.placementId)
    callback.lastDelay = price
    // If no notifier is registered, the price is still stored but nothing is reported.
    val hasValidPrice = price > 0

    // Report the bid result to Tradplus
    if (hasValidPrice) {
        tp?.onC2SSuccess(callback.lastDelay)
    }

    if (!hasValidPrice) {
        tp?.onC2SFailed()
    }
}
