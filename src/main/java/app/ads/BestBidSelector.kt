/*
 * Requests a bid from every fallback platform that is not in the placement's current strategy,
 * runs the requests in parallel on IO, and returns the highest-priced pair. Each task adds a
 * JobDelegate to tempAds, creates an ad through cacheState with a BidResultListener, and loads it.
 * The listener holds the continuation that ends the suspension.
 */
package app.ads

import strategy.AdBidManager
import app.ads.model.AdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * 并行向各竞价平台取价，返回价格最高的结果。
 * - 单平台：请求上限 5s（先随机延迟 50~100ms），超时结果为 null，按 -1 计。
 */
internal class BestBidSelector(private val bidder: AdBidManager<*>) {

    /** 在 [scope] 中为每个平台启动取价任务，等待全部完成后挑选最高价；没有任何平台时返回 null。 */
    suspend fun select(scope: CoroutineScope): Pair<Double, String>? {
        // 仅对不在当前启用策略内的平台参与在线竞价
        val offlinePlatforms = ArrayList<AdInfo>()
        for (platform in bidder.fallbackBidAds) {
            // The strategy list is fetched again for each platform. A platform is kept only when
            // no strategy entry has the same key.
            val inStrategy = bidder.strategyRepo.getAds(bidder.placementId)
                .firstOrNull { it.adInfo.key == platform.key } != null
            if (!inStrategy) {
                offlinePlatforms.add(platform)
            }
        }

        val deferred = offlinePlatforms.map { platform ->
            scope.async(Dispatchers.IO + NonCancellable) {
                withTimeoutOrNull(5_000L) {
                    delay(Random.nextLong(50L, 100L))
                    // 挂起直到监听器回传该平台的竞价结果
                    suspendCancellableCoroutine<Pair<Double, String>> { cont ->
                        val progress = Ref.BooleanRef()
                        val tracker = BidTracker()
                        bidder.tempAds.add(AdBidManager.JobDelegate(platform.placementId))
                        // The bean exists only after createAd returns, so the listener reads it
                        // through this reference.
                        val beanRef = Ref.ObjectRef<AdBean?>()
                        val listener = BidResultListener(bidder, progress, tracker, platform, cont, beanRef)
                        val bean = bidder.cacheState.createAd(platform, -1.0, listener)
                        beanRef.element = bean
                        bean.loadAd()
                    }
                }
            }
        }

        val results = deferred.awaitAll()
        if (results.isEmpty()) return null

        // The first result seeds the maximum, and a null result counts as -1. The strict < keeps
        // the earliest result on ties: [null, (2.0,"a"), (2.0,"b")] gives (2.0,"a"). If every
        // result is null, null is returned.
        var best: Pair<Double, String>? = results.first()
        var maxPrice = best?.first ?: -1.0
        for (result in results.drop(1)) {
            val price = result?.first ?: -1.0
            if (maxPrice < price) {
                maxPrice = price
                best = result
            }
        }
        return best
    }
}
