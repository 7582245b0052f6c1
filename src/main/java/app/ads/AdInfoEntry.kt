package app.ads

import app.ads.model.AdInfo

/**
 * A fresh copy of a configured ad source for one load round, so what the strategies write into
 * it (bid price, token, placement, used) never reaches the cached configuration.
 */
fun AdInfo.toEntry(): AdInfo {
    val entry = AdInfo(id, expiryMillis, type, shouldRefresh, isPaid, isEnabled, format, weight, minRandomDelayMillis)
    entry.groupName = groupName
    entry.groupSort = groupSort
    entry.price = price
    entry.isBidding = isBidding
    entry.bidPrice = bidPrice
    entry.bidToken = bidToken
    entry.appId = appId
    entry.placementId = placementId
    entry.position = position
    entry.adSourceId = adSourceId
    return entry
}
