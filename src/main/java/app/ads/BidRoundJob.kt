package app.ads

import strategy.AdBidManager
import android.content.Context
import app.ads.model.AdInfo as AdClickInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max

/**
 * 封装一轮完整竞价逻辑的 Coroutine Job。
 */
class BidRoundJob(
    private val manager: AdBidManager<*>,
    private val context: Context
) {
    suspend fun run(): List<Any?> = coroutineScope {
        val waitFirstReady = async { manager.loadFirstReady() }

        /* ----------- 主流程 ----------- */
        val bidRound = async {
            // The async's own scope is passed in so the winner load started in onBidWin runs as
            // its child, and run() does not finish before that load does.
            runMain(this)
        }

        /* ----------- type 6/22 广告加载 ----------- */
        val loadType22 = async { loadType22Ad() }
        val loadType6 = async { loadType6Ad() }

        // 等待所有 loaders
        listOf(waitFirstReady, loadType22, loadType6, bidRound).awaitAll()
    }

    /*──────────────────────── type 6/22 加载 ────────────────────────*/
    private suspend fun loadType6Ad(): Any? {
        return manager.type6Ads.firstOrNull()
            ?.let {
                // The type 6 ad is loaded outside bidding only when the strategy has no type 6
                // unit. The result is Unit when skipped and null when there is no candidate.
                if (manager.strategyRepo.get(manager.placementId).none { b -> b.adUnit.type == 6 }) {
                    manager.loadAd(it, skipIfReady = false)
                } else {
                    Unit
                }
            }
    }

    private suspend fun loadType22Ad(): Any? {
        return manager.type22Ads.firstOrNull()
            ?.let {
                // The same rule applies to type 22, using isType22.
                if (manager.strategyRepo.get(manager.placementId).none { b -> b.adUnit.isType22 }) {
                    manager.loadAd(it, skipIfReady = false)
                } else {
                    Unit
                }
            }
    }

    /*──────────────────────── 主流程（bid + waterfall 等待） ────────────────────────*/
    private suspend fun runMain(scope: CoroutineScope) {
        var winDeferred: Deferred<Boolean>? = null
        // 竞价胜出的广告在此加载
        val onBidWin: (AdClickInfo) -> Unit = { info ->
            winDeferred = scope.async {
                manager.removeBidCandidate(info)
                manager.loadAd(info, skipIfReady = true)
            }
        }

        /* fallback 竞价结果（价格, waterfall id） */
        val fallbackDeferred = with(scope) {
            async(Dispatchers.IO) {
                withTimeoutOrNull(5_000) {
                    if (manager.fallbackBidAds.isEmpty()) null
                    else manager.fetchFallbackBid()
                }
            }
        }

        var bidTimedOut = false

        /* 等待竞价 */
        val bidDeferred = with(scope) {
            async {
                runCatching {
                    withTimeout(5_000) {
                        // The callback loads a winner only once the 5 s wait has failed, so a bid
                        // arriving late is still loaded. Before the timeout the result is returned
                        // and handled below.
                        manager.awaitBestBid(context) { info ->
                            if (bidTimedOut) onBidWin(info)
                        }
                    }
                }.onFailure { bidTimedOut = true }.getOrNull()
            }
        }

        /* fallback price 等待 */
        val fallbackPriceDeferred = with(scope) {
            // Only ad type 5 takes the polling path. Otherwise the bid result decides the price,
            // and the bid job is still awaited by the scope.
            if (manager.loadConfig.adType == 5) {
                async {
                    runCatching {
                        withTimeout(5_000) {
                            var price = manager.currentPrice()
                            val loadedIds = manager.strategyRepo.get(manager.placementId).map { it.adUnit.id }
                            // 仍有出价广告未加载时，每 500ms 轮询，直到全部加载完成且价格有效
                            if (manager.fallbackBidAds.count { it.adId !in loadedIds } > 0) {
                                // This can only end by break or by the 5 s timeout, which falls
                                // back to the current price.
                                while (true) {
                                    delay(500)
                                    price = manager.currentPrice()
                                    if (manager.tempAds.isNotEmpty() &&
                                        manager.tempAds.all { it.isLoaded } &&
                                        price > 0.0
                                    ) break
                                }
                            }
                            price
                        }
                    }.getOrElse { manager.currentPrice() }
                }
            } else null
        }

        //瀑布流价格
        val waterfallPriceDeferred = with(scope) {
            async {
                manager.fetchWaterfallPrice()
            }
        }

        // If there are no fallback bid ads, or the fetch passes 5 s, this yields price 0.0 and an
        // empty waterfall id.
        val (type6PriceRaw, waterFallId) = fallbackDeferred.await() ?: Pair(0.0, "")
        var type6OrFallbackPrice = type6PriceRaw
        // elapsed keeps the raw fallback price, before it is merged with any bid or polled price.
        manager.elapsed = type6OrFallbackPrice

        if (fallbackPriceDeferred != null) {
            val fbPrice = fallbackPriceDeferred.await()
            type6OrFallbackPrice = max(type6OrFallbackPrice, fbPrice)
            when {
                fbPrice > 0.0 -> manager.toponNotifies.forEach { (_, n) -> n.onC2SSuccess(type6OrFallbackPrice) }
                else -> manager.toponNotifies.forEach { (_, n) -> n.onC2SFailed() }
            }
        } else {
            val info = bidDeferred.await()
            val bidPrice = info?.bid?.price ?: 0.0
            type6OrFallbackPrice = max(type6OrFallbackPrice, bidPrice)
            when {
                type6OrFallbackPrice > 0 -> {
                    when {
                        // The bid is checked first, so it wins ties. For example, bid 1.2 against
                        // fallback 0.8 gives max 1.2, the bid is loaded and every notifier gets
                        // success.
                        type6OrFallbackPrice == bidPrice -> {
                            info?.let { onBidWin(it) }
                            manager.toponNotifies.forEach { (_, n) -> n.onC2SSuccess(type6OrFallbackPrice) }
                        }
                        // When the fallback price wins, the notifier whose key equals the fallback
                        // waterfall id is told it failed, and all others get success at that
                        // price.
                        type6OrFallbackPrice == type6PriceRaw -> {
                            manager.toponNotifies.forEach { id ->
                                if (id.key == waterFallId) id.value.onC2SFailed() else id.value.onC2SSuccess(type6OrFallbackPrice)
                            }
                        }
                    }
                }
                else -> manager.toponNotifies.forEach { (_, n) -> n.onC2SFailed() }
            }
        }

        // bidPrice is set before the tradplus notifiers read it, so they see the merged price.
        manager.bidPrice = type6OrFallbackPrice
        manager.tradplusNotifies.forEach { (_, n) ->
            if (manager.bidPrice > 0.0) n.onC2SSuccess(manager.bidPrice) else n.onC2SFailed()
        }

        // The price comparison below uses the larger of the merged bid or fallback price and the
        // waterfall price.
        val waterfallPrice = waterfallPriceDeferred.await()
        manager.tempAds.awaitAll()
        manager.expiredAds.awaitAll()
        //广告比价
        manager.startPriceCompare(max(type6OrFallbackPrice, waterfallPrice)).await()
        manager.pendingAds.awaitAll()
        manager.readyAds.awaitAll()
        // 等待 waterfall 协程结束
        manager.loadingStrategy?.await()
        // 等待胜出广告加载结束
        winDeferred?.await()
    }
}

// The round's names for the manager's members.
/** The first waterfall (non-bid) ad's load: [AdBidManager.loadNextNonBidAd]. */
private suspend fun AdBidManager<*>.loadFirstReady() = loadNextNonBidAd()

/** The header-bidding winner ([bidWinner]); [onLate] hears a winner that arrives after the wait. */
private suspend fun AdBidManager<*>.awaitBestBid(context: Context, onLate: (AdClickInfo) -> Unit) =
    bidWinner(context) { winner -> winner?.let(onLate) }

/** The ads cached for a placement: [Store.getAds]. */
private fun <T : BaseAdController> Store<T>.get(placementId: String): List<T> = getAds(placementId)

/** A cached ad's unit: its [BaseAdController.adInfo]. */
private val BaseAdController.adUnit: AdClickInfo get() = adInfo

private val AdClickInfo.isType22: Boolean get() = type == 22

/** The TopOn bidding sources' best price with the request id of the source that made it ([BestBidSelector]). */
private suspend fun AdBidManager<*>.fetchFallbackBid(): Pair<Double, String>? =
    coroutineScope { BestBidSelector(this@fetchFallbackBid).select(this) }

/** The best price of the TopOn waterfall sources not cached yet ([BestBidFetcher]). */
private suspend fun AdBidManager<*>.fetchWaterfallPrice(): Double =
    coroutineScope { BestBidFetcher(this@fetchWaterfallPrice).fetch(this) }

/** Reloads the first AdMob bidding source above [floor] ([launchBidRefresh]). */
private suspend fun AdBidManager<*>.startPriceCompare(floor: Double): Deferred<Boolean> =
    coroutineScope { launchBidRefresh(this@startPriceCompare, floor) }

/**
 * The highest price reported for this strategy's ad type so far ([AdBidManager.reportEvent] keeps
 * them in [DefaultAdSettings]; BidSession.queryPrice reads its collection the same way); 0.0 when
 * none.
 */
private fun AdBidManager<*>.currentPrice(): Double =
    synchronized(DefaultAdSettings.INSTANCE) { DefaultAdSettings.INSTANCE.maxValue(loadConfig.adType) }

/** A bidding source's job ([AdBidManager.tempAds]) counts as loaded once its load has ended. */
private val AdBidManager.JobDelegate<Unit>.isLoaded: Boolean get() = isCompleted

/**
 * Takes the bid winner [info] out of the cached wins ([AbstractAdLoader.timedAds]) before it is
 * loaded, so the expiry sweep does not later report it as expired.
 */
internal fun AdBidManager<*>.removeBidCandidate(info: AdClickInfo) {
    if (cacheState.timedAds.removeIf { it.second == info }) resetTimer()
}

/** The round's waterfall job: [AdBidManager.job]. */
private val AdBidManager<*>.loadingStrategy: kotlinx.coroutines.Job? get() = job

/** Waits for the waterfall job to end ([kotlinx.coroutines.Job.join]). */
private suspend fun kotlinx.coroutines.Job.await() = join()
