/*
 * Loads ads for one placement by working through a bid-ordered candidate list until the registry
 * holds enough unused ads. reportBidding supplies the candidates and raises the target count.
 * createAd picks the first candidate and blocks on a latch while tryLoadEntry starts a load with a
 * BidEventListener. After a failed load, dispatchNext records the failure, drops the entry and
 * retries the highest-priced remaining one two seconds later, or releases the latch. mutex guards
 * the active list and counterMutex guards the failure counters; where both are held, mutex is
 * taken first.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import app.ads.model.AdInfo
import app.ads.model.AdRequestBundle.AdRequest2
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoadQueue(adRequest: AdRequest2, @JvmField val config: AbstractAdLoader<*>) :
    AdAdapter(adRequest.adConfig) {

    private val mPlacement: String = config.placement
    private val mRegistry: Store<*> = config.registry

    /**
     * Candidates from the last reportBidding, holding only format 20 entries; it is replaced and
     * read under the instance monitor.
     */
    private val mAdInfo: MutableList<AdInfo> = mutableListOf()
    /**
     * Working list that rebuildActive refills from mAdInfo and then filters; pruneActive trims it
     * after failures.
     */
    private val mAdList: MutableList<AdInfo> = mutableListOf()
    /**
     * Target number of unused registry ads; it starts at the request count and reportBidding
     * adjusts it.
     */
    private var mLoadCountRefer: Int = adRequest.count
    /**
     * A new one-count latch is made on each createAd; every path that ends a load chain counts it
     * down so createAd can return.
     */
    private var latch: CountDownLatch? = null

    /**
     * Number of failures per ad unit id, kept until resetCounter sets it back to 0.
     */
    private val failureCountMap = LinkedHashMap<String, Int>()
    /**
     * Time of the first failure since the last reset; 0 means none is recorded.
     */
    private val lastFailureTimeMap = LinkedHashMap<String, Long>()

    /** The names the load callback (BidEventListener) and highestBid use for the registry, the placement and the active list. */
    @Suppress("UNCHECKED_CAST")
    val store: Store<BaseAdController> get() = mRegistry as Store<BaseAdController>
    val placementId: String get() = mPlacement
    val active: MutableList<AdInfo> get() = mAdList

    private val mutex = Mutex() // 协程互斥锁
    private val counterMutex = Mutex() // 专门用于计数器保护的锁

    override fun isReady(): Boolean {
        // For example, with a target of 2 and one unused ad in the registry, this returns false.
        return countAvailable() >= mLoadCountRefer
    }

    override suspend fun createAd() {
        MyApp.context
        if (isReady()) return

        val cachedAd = mAdInfo

        if (cachedAd.isEmpty()) return

        latch = CountDownLatch(1)
        // With no unused ad, the chain starts from the cheapest candidate; otherwise it starts
        // from the highest-priced entry left after filtering.
        if (countAvailable() == 0) {
            val ea = synchronized(this) { cachedAd.minByOrNull { it.price } }
            tryLoadEntry(cachedAd, ea)
        } else {
            rebuildActive(null)
            if (mAdList.isEmpty()) return
            val ea = mAdList.maxByOrNull { it.price }
            tryLoadEntry(mAdList, ea)
        }
        try {
            // Blocks the current thread, not just the coroutine, until releaseLatch runs.
            latch?.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        countAvailable()
    }

    @Synchronized
    override fun reportBidding(adInfoList: ArrayList<AdInfo>) {
        mAdInfo.clear()
        for (adInfo in adInfoList) {
            if (adInfo.format == 20) mAdInfo.add(adInfo)
        }
        // For example, a target of 1 with 3 candidates gives 2; with no candidates the target
        // drops to 0.
        mLoadCountRefer = (mLoadCountRefer + 1).coerceAtMost(mAdInfo.size)
    }

    override fun reportTradplus(notify: TradplusBidNotify) {}

    override fun reportTopon(notify: ToponNotify) {}

    override fun reportToponStrategy(notify: ToponStrategy1Notify) {}

    fun tryLoadEntry(candidates: MutableList<AdInfo>?, price: AdInfo?) {
        if (candidates.isNullOrEmpty() || !config.enabled || price == null) {
            releaseLatch()
            return
        }

        val fmt = price.format
        // Counts registry ads of the entry's format that share its used flag; once the target is
        // reached, nothing loads.
        val matchCount = mRegistry.getAds(mPlacement).count {
            it.bean.format == fmt && it.bean.used == price.used
        }
        if (matchCount >= mLoadCountRefer) {
            releaseLatch(); return
        }

        // The listener gets this queue, the list and the entry, so a failure can continue the
        // chain through dispatchNext.
        config.loadAd(price, -1.0, BidEventListener(this, candidates, price)).start()
    }

    suspend fun dispatchNext(
        controller: BaseAdController,
        list: MutableList<AdInfo>,
        entry: AdInfo?,
        format: Int,
        placement: String,
    ) {
        try {
            // The notifier is launched on the main thread and not awaited, so the steps below do
            // not wait for it.
            GlobalScope.launch(Dispatchers.Main, block = LoadFailureNotifier(this@LoadQueue, controller, format, placement, null) as suspend CoroutineScope.() -> Unit)

            mRegistry.removeExpired()

            // With no unused ad left, the entry stays in the list, but the check below then
            // releases the latch instead of retrying.
            if (countAvailable() != 0) {
                mutex.withLock { list.remove(entry) }

                pruneActive()
            }
            recordFailure(entry?.adUnitId)
            controller.bean.bidResult?.listener?.onBidResult(controller.bean, null, LossReason.INTERNAL)
            if (list.isEmpty() || countAvailable() == 0) {
                if (list.isEmpty()) countAvailable()
                releaseLatch()
            } else {
                // Waits two seconds, then retries with the highest-priced entry still in the list.
                delay(2000)
                val price = list.maxByOrNull { it.price }
                tryLoadEntry(list, price)
            }
        } catch (e: Throwable) {
            // Releases the latch before rethrowing, so that cancellation does not leave createAd
            // blocked.
            if (e is CancellationException) {
                releaseLatch()
                throw e
            }
            e.printStackTrace()
            releaseLatch()
        }
    }

    fun releaseLatch() {
        latch?.countDown()
    }

    private fun isBlocked(adUnitId: String): Boolean {
        val failureCount = failureCountMap[adUnitId] ?: 0
        if (failureCount < 4) return false

        val lastFailureTime = lastFailureTimeMap[adUnitId] ?: 0L
        val timePassed = System.currentTimeMillis() - lastFailureTime
        // A unit is blocked from its fourth failure until six hours after its first failure. For
        // example, four failures starting at T are blocked at T+5h and free at T+6h.
        return timePassed < 6 * 60 * 60 * 1000L
    }

    suspend fun recordFailure(adUnitId: String?) {
        if (adUnitId.isNullOrEmpty()) return
        counterMutex.withLock {
            // 增加失败次数
            val curCount = failureCountMap.getOrDefault(adUnitId, 0)
            failureCountMap[adUnitId] = curCount + 1

            // 记录第一次失败的时间
            val firstFailureTime = lastFailureTimeMap.getOrDefault(adUnitId, 0L)
            // The time is written only while it is 0, so later failures do not move the six-hour
            // window.
            if (firstFailureTime == 0L) {
                lastFailureTimeMap[adUnitId] = System.currentTimeMillis()
            }
        }
    }

    suspend fun resetCounter(adUnitId: String?) {
        if (adUnitId.isNullOrEmpty()) return
        counterMutex.withLock {
            failureCountMap[adUnitId] = 0
            lastFailureTimeMap[adUnitId] = 0L
        }
    }

    suspend fun pruneActive() {
        // If the registry has no valid ad, the function returns without pruning anything.
        val floor = mRegistry.getValidAd(mPlacement)?.bean?.ecpm ?: return
        val registeredIds = mRegistry.getAds(mPlacement).map { it.bean.adUnitId }
        mutex.withLock {
            // isBlocked does not lock by itself, so the counters are read here under counterMutex.
            val filtered = counterMutex.withLock {
                mAdList.filter { ead ->
                    ead.price <= floor || isBlocked(ead.adUnitId) || ead.adUnitId in registeredIds
                }
            }
            if (filtered.isNotEmpty()) {
                mAdList.removeAll(filtered)
            }
        }
    }

    suspend fun rebuildActive(excluded: AdInfo?) {
        val validAd = mRegistry.getValidAd(mPlacement)
        mutex.withLock {
            // 1. 基础数据刷新
            mAdList.clear()
            // This uses the same monitor as reportBidding, so the copy never sees a list that is
            // half replaced.
            synchronized(this) { mAdList.addAll(mAdInfo) }

            // 2. 移除需要排除的条目
            if (excluded != null) mAdList.remove(excluded)

            // With no valid ad, the list stays a full copy of the candidates, minus the excluded
            // entry.
            val bestPrice = validAd?.bean?.ecpm ?: return@withLock
            val registeredIds = mRegistry.getAds(mPlacement).map { it.bean.adUnitId }
            val toRemove = counterMutex.withLock {
                mAdList.filter { item ->
                    val uid = item.adUnitId
                    item.price <= bestPrice || isBlocked(uid) || uid in registeredIds
                }
            }
            if (toRemove.isNotEmpty()) {
                mAdList.removeAll(toRemove)
            }
        }
    }

    fun containsEntry(adUnitId: String): Boolean {
        return mRegistry.getAds(mPlacement).any { it.bean.adUnitId == adUnitId }
    }

    fun countAvailable(): Int {
        // Only ads whose used flag is false count toward readiness.
        return mRegistry.getAds(mPlacement).count { it.bean.used.not() }
    }
}
