package app.ads

import app.ads.model.AdInfo
import app.ads.model.AdRequestBundle.AdRequest2
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.CompletableDeferred

/**
 * The loader's standard strategy (server strategy type 0, and the fallback for unknown types in
 * AbstractAdLoader.runRefresh): a plain waterfall over the placement's sources, dearest first.
 * [advance] starts the dearest source not yet cached and waits until the chain ends; the
 * [StrategyEventListener] of each load moves on to the next source on a failure ([scheduleNext])
 * and ends the chain ([finishPending]) on a success or when no source is left. It prices no bid:
 * the default (strategy 0) TopOn notice is only kept in [toponNotify] and told when its ad is gone.
 */
class AdSession2(
    @JvmField val adRequest: AdRequest2,
    @JvmField val loader: AbstractAdLoader<*>
) : AdAdapter(adRequest.strategyType) {

    @JvmField val placementId: String = loader.placement

    @Suppress("UNCHECKED_CAST")
    val store: Store<BaseAdController> get() = loader.registry as Store<BaseAdController>

    /** The highest price a loaded source has reported in this round. */
    @JvmField var maxPrice: Double = 0.0

    @JvmField var toponNotify: ToponNotify? = null

    /** Loaded ads with a bid result; reported as lost when a dearer one is shown. */
    @JvmField val activeAds = ArrayList<BaseAdController>()

    private val sources = ArrayList<AdInfo>()
    private var cacheNum: Int = adRequest.count
    private var pending: CompletableDeferred<Unit>? = null

    override suspend fun createAd() {
        advance()
    }

    /** One load round: waits until the chain of loads started here has ended. */
    suspend fun advance() {
        if (isReady()) return
        val cachedIds = store.getAds(placementId).map { it.adInfo.id }
        val listA = synchronized(this) { ArrayList(sources) }
        val listB = ArrayList(listA.filter { it.id !in cachedIds }.sortedByDescending { it.effectivePrice() })
        val first = listB.firstOrNull() ?: return
        val waiter = CompletableDeferred<Unit>()
        pending = waiter
        maxPrice = 0.0
        loader.loadAd(first, -1.0, StrategyEventListener(this, listB)).start()
        waiter.await()
        pending = null
    }

    /** Starts the dearest source still left in [list]; an empty list ends the chain. */
    fun scheduleNext(list: MutableList<AdInfo>) {
        val next = synchronized(list) { list.maxByOrNull { it.effectivePrice() } }
        if (next == null || !loader.enabled) {
            finishPending()
            return
        }
        loader.loadAd(next, -1.0, StrategyEventListener(this, list)).start()
    }

    /** Ends the current chain: the waiting [advance] returns. */
    fun finishPending() {
        pending?.complete(Unit)
    }

    /** Ends the chain once enough ads are cached for the placement. */
    fun refreshState() {
        if (isReady()) finishPending()
    }

    override fun isReady(): Boolean = store.countValid(placementId) >= cacheNum

    override fun reportTopon(notify: ToponNotify) {
        toponNotify = notify
    }

    override fun reportToponStrategy(notify: ToponStrategy1Notify) {}

    override fun reportTradplus(notify: TradplusBidNotify) {}

    @Synchronized
    override fun reportBidding(list: ArrayList<AdInfo>) {
        sources.clear()
        sources.addAll(list)
        // Keeps [AdRequest2.count] ads loaded, but never more than there are sources.
        cacheNum = minOf(adRequest.count, sources.size)
    }

    companion object {
        /** The first price or bid win of a round marks the placement as loaded (what the TopOn notice asks). */
        @JvmStatic
        fun notifyOnce(owner: AdSession2) {
            if (!owner.loader.hasLoaded) owner.loader.hasLoaded = true
        }
    }
}
