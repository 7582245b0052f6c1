/*
 * Settles one bidding round for a session. It drops kept entries older than ten minutes, loads bid
 * responses and marks every response after the first as lost. It then compares the first response
 * with the highest-priced entry in the loader's listener list and keeps the higher bid. Each
 * displaced or rejected ad goes through dispatchLoad with a loss reason, and a winner's price is
 * cached under its ad unit.
 */
package app.ads

import android.content.Context

internal class BidSettlementJob(
    private val session: BidSession,
    private val context: Context,
) {

    suspend fun run() {
        val list = session.standardAds
        if (list.isEmpty()) return

        // 1. 清理超时的已缓存广告
        val timeout = 10 * 60 * 1000L
        // Entries are (timestamp, ad) pairs. With 600000 ms, an entry added at t=0 expires from
        // t=600001 on.
        val expired = session.loader.listeners.filter { System.currentTimeMillis() - it.first > timeout }
        expired.forEach { entry ->
            if (session.loader.listeners.remove(entry)) {
                session.dispatchLoad(entry.second, null)
            }
        }

        // 2. 获取竞价结果，第一个之外的广告均判为输给更高出价
        val bidResult = BidLoader.loadBidResponses(context, list)
        for (ad in bidResult.drop(1)) {
            session.dispatchLoad(ad, LossReason.LOST_TO_HIGHER_BIDDER)
        }

        // 3. 取第一个广告（最高竞价），与已缓存的最高出价广告比较
        val highestBid = bidResult.firstOrNull() ?: return
        // A missing price counts as 0.0, so a kept ad with no adValue loses to any new bid above
        // zero.
        val currentHighest = session.loader.listeners.maxByOrNull { it.second.adValue?.price ?: 0.0 }

        if (currentHighest == null) {
            // 暂无广告，直接接受新广告
            session.loader.listeners.add(Pair(System.currentTimeMillis(), highestBid))
            highestBid.adValue?.let {
                session.cacheBid(highestBid.adUnitId, it.hashCode().toString(), it.price)
            }
            return
        }
        val current = currentHighest.second

        if ((current.adValue?.price ?: 0.0) < (highestBid.adValue?.price ?: 0.0)) {
            session.loader.listeners.removeIf { it.second == current }
            session.loader.listeners.add(Pair(System.currentTimeMillis(), highestBid))
            highestBid.adValue?.let {
                session.cacheBid(highestBid.adUnitId, it.hashCode().toString(), it.price)
            }
            synchronized(AdCacheStore.cache) {
                AdCacheStore.cache.items.remove(CacheKey(session.adRequest.slot, current.adUnitId, session.placementId, 0.0, ""))
            }
            session.dispatchLoad(current, LossReason.LOST_TO_HIGHER_BIDDER)
        }

        else if ((highestBid.adValue?.price ?: 0.0) > (current.adValue?.price ?: 0.0)) {
            // 新广告出价更高，替换旧广告
            session.loader.listeners.add(Pair(System.currentTimeMillis(), highestBid))
            highestBid.adValue?.let {
                session.cacheBid(highestBid.adUnitId, it.hashCode().toString(), it.price)
            }
            val adUnit = current.adUnitId
            val cache = AdCacheStore.cache
            val slot = session.adRequest.slot
            val placement = session.placementId
            synchronized(cache) {
                cache.items.remove(CacheKey(slot, adUnit, placement, 0.0, ""))
            }
            session.loader.listeners.removeIf { it.second == current }
            session.dispatchLoad(current, LossReason.LOST_TO_HIGHER_BIDDER)
        } else {
            // 已有广告出价不低于新广告，丢弃新广告
            session.dispatchLoad(highestBid, LossReason.LOST_TO_HIGHER_BIDDER)
        }
    }
}
