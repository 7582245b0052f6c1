/*
 * Runs one bidding round as four coroutines started in the caller's scope and returns their
 * results in a fixed order: low-priority, interstitial, native banner, standard. The first three
 * each request at most one bid for the first slot of their list, and the interstitial and
 * native-banner requests go ahead only when strategyStore holds no matching active ad for
 * placementId. The standard branch starts standard, banner and deferred loads. It then waits on
 * the previous round's job and on the pending-bid lists kept on manager before it collects
 * results.
 */
package app.ads

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Implements a suspend function type, so an instance can be called directly with a scope.
 */
class AdLoadTask(
    private val manager: BidSession,
    private val context: Context,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        val lowPriorityTask = scope.async {
            manager.lowPriority.firstOrNull()?.let { slot ->
                manager.requestBid(slot, -1.0)
            }
            // This branch yields Unit even when there is no low-priority slot, unlike the
            // interstitial and native branches, which yield null.
            Unit
        }

        val standardTask = scope.async {
            if (manager.standardAds.isEmpty()) {
                // With no standard ads the stored previous job is dropped here. If it is still
                // null at the join below, no price refresh runs.
                manager.coroutineScope = null
            }
            runIfFalse(manager.standardAds.isEmpty()) {
                DeferredTask(0, manager, context).invoke()
            }
            val activeAds = manager.strategyStore.findByPlacement(manager.placementId)
            manager.bannerAds.forEach { bannerSlot ->
                val alreadyActive = activeAds.firstOrNull { ad ->
                    ad.adInfo.adId == bannerSlot.adId
                }
                // 如果没有正在进行的广告
                if (alreadyActive == null) {
                    // Each banner load gets its own random token, which is passed only to its
                    // StrategyListener.
                    val token = UUID.randomUUID().toString()
                    // The same adId is registered in failedAds and loadedAds before the load
                    // starts, so the awaitAll calls below also wait on entries for this banner.
                    manager.failedAds.add(BidSession.PendingBid(bannerSlot.adId))
                    manager.loadedAds.add(BidSession.PendingBid(bannerSlot.adId))
                    // 加载广告
                    manager.loader.load(
                        ad = bannerSlot,
                        floorPrice = -1.0,
                        listener = StrategyListener(
                            manager = manager,
                            ad = bannerSlot,
                            token = token
                        )
                    ).start()
                }
            }
            // The store is queried again after the banner loop, so deferred slots are matched
            // against its state at that point.
            val interActiveAds = manager.strategyStore.findByPlacement(manager.placementId)
            manager.deferredAds.forEach { interSlot ->
                val alreadyActive = interActiveAds.firstOrNull { ad ->
                    ad.adInfo.adId == interSlot.adId
                }
                // 仅在没有正在进行的同一广告时执行
                runIfFalse(alreadyActive != null) {
                    DeferredContactTask(
                        manager = manager,
                        ad = interSlot,
                    ).invoke()
                }
            }
            // 等待上一轮任务结束后，在IO线程刷新价格
            var refreshTask: Deferred<*>? = null
            val previousJob = manager.coroutineScope
            if (previousJob != null) {
                // The previous round's job must finish before the price refresh starts.
                previousJob.join()
                // Runs in a new IO scope with its own job, so cancelling the caller's scope does
                // not cancel the refresh.
                refreshTask = CoroutineScope(Dispatchers.IO).async {
                    PriceRefreshLauncher(
                        manager = manager,
                    ).invoke()
                }
            }
            manager.failedAds.awaitAll()
            manager.expiredAds.awaitAll()
            // coroutineScope returns only after any children launched inside it finish. The
            // collector's result is a Deferred that is awaited below.
            val collectTask = coroutineScope {
                BidResultCollector(
                    manager = manager,
                ).invoke()
            }
            // The refresh is awaited before the collector's result, and both are awaited before
            // loadedAds and pausedAds.
            refreshTask?.await()
            collectTask.await()
            manager.loadedAds.awaitAll()
            manager.pausedAds.awaitAll()
            Unit
        }

        return listOf(
            lowPriorityTask,
            scope.async {
                val interstitialAd = manager.interstitialAds.firstOrNull()
                    ?: return@async null
                val interstitialCount = manager.strategyStore.findByPlacement(manager.placementId)
                    .count { it.adInfo.isInterstitial }
                // 如果没有插屏广告在进行中
                if (interstitialCount == 0) {
                    manager.requestBid(interstitialAd, -1.0)
                }
                Unit
            },
            scope.async {
                val nativeBanner = manager.nativeBanners.firstOrNull()
                    ?: return@async null
                val existingBanner = manager.strategyStore.findByPlacement(manager.placementId)
                    .count { it.adInfo.adType == 6 }
                // 如果没有该类型的广告在进行中
                if (existingBanner == 0) {
                    manager.requestBid(nativeBanner, -1.0)
                }
                Unit
            },
            standardTask,
        ).awaitAll()
    }
}
