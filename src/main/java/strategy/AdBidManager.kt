/*
 * Runs one bidding round for a placement and tracks the ads that round works with. reportBidding
 * splits the incoming AdInfo list into per-type lists and sets how many ready ads count as enough.
 * createAd then runs a BidRoundJob inside a coroutineScope and, once that returns, clears every
 * list, map and counter for the next round. loadAd hands single ads to the loader and suspends
 * until its callback answers, while StrategyListener feeds load, show and failure events back into
 * the shared Store and the manager's notify maps. Entries in the loader's timedAds are dropped ten
 * minutes after their timestamp by a Timer that resetTimer rebuilds around the oldest entry.
 */
package strategy

import com.obvavo.contact.elbelio.MyApp

import android.content.Context
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import app.util.HourUtil
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.ads.model.AdRequestBundle.AdRequest2
import app.ads.model.AdInfo
import app.ads.*
import app.ads.OmState as OmResult

class AdBidManager<T : AdBean>(
    val loadConfig: AdRequest2,
    val cacheState: AbstractAdLoader<T>
) : AdAdapter(loadConfig.adType) {

    val placementId: String = cacheState.placement
    val strategyRepo: Store<T> = cacheState.registry


    /**
     * Target number of ready non-bidding ads, set only by reportBidding. Reading it earlier, for
     * instance through isReady, throws IllegalStateException, and createAd does not reset it.
     */
    private var cacheNum: Int by Delegates.notNull()

    var job: Job? = null


    var elapsed: Double = 0.0


    /**
     * The round's bid answer for Tradplus notifies: -1 means undecided, 0 means failed and a
     * positive value is the winning price. createAd puts it back to -1.
     */
    var bidPrice: Double = -1.0

    val bidAds = ArrayList<AdInfo>()

    val nonBidAds = ArrayList<AdInfo>()

    val hbAds = ArrayList<AdInfo>()

    val fallbackAds = ArrayList<AdInfo>()

    val fallbackBidAds = ArrayList<AdInfo>()

    val type6Ads = ArrayList<AdInfo>()

    val type22Ads = ArrayList<AdInfo>()

    /**
     * Topon notifies keyed by non-blank request id; StrategyListener.setSourceId removes one and
     * tells it it is unready.
     */
    val toponNotifies = LinkedHashMap<String, ToponStrategy1Notify>()

    val pendingAds = ArrayList<JobDelegate<Unit>>()

    /**
     * Tradplus notifies keyed by request id; StrategyListener.onError uses its error string as the
     * key to remove one.
     */
    val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()

    val tempAds = ArrayList<JobDelegate<Unit>>()

    val expiredAds = ArrayList<JobDelegate<Unit>>()

    val readyAds = ArrayList<JobDelegate<Unit>>()

    override suspend fun createAd() {
        val context: Context = MyApp.context
        // coroutineScope returns only after BidRoundJob and any child coroutines of this scope
        // finish, so the clearing below comes after the round ends; cacheNum is left as it is.
        coroutineScope {
            BidRoundJob(this@AdBidManager, context).run()
        }
        bidAds.clear()
        nonBidAds.clear()
        hbAds.clear()
        fallbackAds.clear()
        fallbackBidAds.clear()
        type6Ads.clear()
        type22Ads.clear()
        toponNotifies.clear()
        tempAds.clear()
        pendingAds.clear()
        tradplusNotifies.clear()
        readyAds.clear()
        expiredAds.clear()
        job = null
        elapsed = 0.0
        bidPrice = -1.0
    }

    override fun reportTopon(notify: ToponNotify) {
        // No-op
    }

    override fun reportToponStrategy(notify: ToponStrategy1Notify) {
        val id = notify.requestId.takeIf { it.isNotBlank() }
        if (id != null) {
            toponNotifies[id] = notify
        }
    }


    /**
     * An empty request id fails at once and is not stored. Otherwise the notify is kept and is
     * answered now only if the round already decided: 5.0 gives onC2SSuccess(5.0), 0.0 gives
     * onC2SFailed, and the default -1.0 gives no answer yet.
     */
    override fun reportTradplus(notify: TradplusBidNotify) {
        val requestId = notify.requestId
        if (requestId.isEmpty()) {
            notify.onC2SFailed()
            return
        }
        tradplusNotifies[requestId] = notify
        if (bidPrice > 0.0) {
            notify.onC2SSuccess(bidPrice)
        } else if (bidPrice == 0.0) {
            notify.onC2SFailed()
        }
    }

    /**
     * Rebuilds every per-type list from scratch, so a second report replaces the first instead of
     * adding to it. Type-11 ads are left out when the restriction flag is true; that flag is
     * worked out from the stored data3 string once and then reused from HourUtil. fallbackBidAds
     * and type6Ads add nothing to the slot count.
     */
    @Synchronized
    override fun reportBidding(params: ArrayList<AdInfo>) {
        // Copies params into a new list before it is split.
        val list = params.filterIsInstance<AdInfo>()
        bidAds.clear()
        bidAds.addAll(list.filter { it.type == 4 && it.isBidding })

        nonBidAds.clear()
        nonBidAds.addAll(list.filter { it.type == 4 && !it.isBidding })

        hbAds.clear()
        val isOneDigitalTurbine = HourUtil.cachedRestriction ?: run {
            val config = MmkvStore.getString("data3").orEmpty()
            val isOneDigital = ("onedigitalturbine_int" in config || "aura_int" in config).also {
                HourUtil.cachedRestriction = it
            }
            isOneDigital
        }
        if (!isOneDigitalTurbine) {
            hbAds.addAll(list.filter { it.type == 11 })
        }
        fallbackAds.clear()
        fallbackAds.addAll(list.filter { it.type == 26 && !it.isBidding })

        fallbackBidAds.clear()
        fallbackBidAds.addAll(list.filter { it.type == 26 && it.isBidding })

        type22Ads.clear()
        type22Ads.addAll(list.filter { it.type == 22 })

        type6Ads.clear()
        type6Ads.addAll(list.filter { it.type == 6 })

        // Five slots for any type-4 ads, five for any type-11 ads, one per fallback and type-22 ad
        val slotCount = when {
            (bidAds.size + nonBidAds.size) >= 1 -> 5
            else -> 0
        } + (if (hbAds.isEmpty()) 0 else 5) + fallbackAds.size + type22Ads.size
        val totalSlots = slotCount

        // With 2 bidding type-4 ads, 1 type-11 ad, 2 non-bidding type-26 ads and 1 type-22 ad,
        // slots are 5+5+2+1 = 13, and a count of 3 then gives cacheNum = min(4, 13) = 4; with no
        // qualifying ads it is 0.
        val min = minOf(loadConfig.count + 1, totalSlots)
        cacheNum = min
    }

    /**
     * Counts only stored ads that are non-bidding and not type 6, so bidding and type-6 ads never
     * help reach cacheNum. When cacheNum is 0 this is true even with an empty store.
     */
    override fun isReady(): Boolean {

        val readyCount = strategyRepo.getAds(placementId)
            .count { !it.adInfo.isBidding && it.adInfo.type != 6 }
        return readyCount >= cacheNum
    }

    /**
     * Loads the first non-bidding ad without removing it from the list, so repeated calls retry
     * the same ad; an empty list does nothing.
     */
    suspend fun loadNextNonBidAd() {
        val next = nonBidAds.firstOrNull()
        if (next != null) {
            loadAd(next)
        }
    }

    /**
     * Suspends until LoadResultCallback resumes it with the load's result. With skipIfReady set
     * and the cache already full, it returns false without starting a load. The AtomicBoolean is
     * handed to the callback along with the resume lambda.
     */
    suspend fun loadAd(info: AdInfo, price: Double = -1.0, skipIfReady: Boolean = false): Boolean {
        return suspendCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            if (skipIfReady && isReady()) {
                continuation.resume(false)
            } else {
                cacheState.createAd(info, price, LoadResultCallback(this, resumed) { continuation.resume(it) }).loadAd()
            }
        }
    }

    /**
     * Most setters and value hooks here do nothing. The ones that act either answer a stored
     * notify or update the Store, the loader's result listener and, for adType 2, the shared event
     * collection.
     */
    open class StrategyListener<T : AdBean>(@JvmField val manager: AdBidManager<T>) : AdCallback {
        // The manager's members these callbacks use (the listener is built with its manager).
        private val toponNotifies get() = manager.toponNotifies
        private val tradplusNotifies get() = manager.tradplusNotifies
        private val cacheState get() = manager.cacheState
        private val strategyRepo get() = manager.strategyRepo
        private val loadConfig get() = manager.loadConfig
        private val placementId get() = manager.placementId
        private fun removeEvent(adId: String, lineItemId: String) = manager.removeEvent(adId, lineItemId)
        private fun reportEvent(price: Double, adId: String, lineItemId: String) = manager.reportEvent(price, adId, lineItemId)

        final override fun setThreshold(price: Double) {}

        override fun setCode(code: Int) {}

        final override fun setConfig(info: AdInfo) {}

        override fun setMuted(muted: Boolean) {}

        override fun setVisible(visible: Boolean) {}

        final override fun setSourceId(sourceId: String?) {
            if (sourceId != null) {
                val toponNotify = toponNotifies.remove(sourceId)
                toponNotify?.onToponCustomUnReady()
            }
        }

        final override fun onConfigUpdated(info: AdInfo) {}

        /**
         * The result listener is called on the main thread, while the Store is told of the change
         * at once on the caller's thread. For adType 2 the event key comes from the ad's own
         * adInfo, not the config argument: type 11 uses the source's hash code as a string ("null"
         * when there is no source), type 4 uses the ad object's hash code, and other types use an
         * empty string. onAdShown builds the same key.
         */
        override fun onAdFailed(ad: AdBean, config: AdInfo?, code: Int, errorMessage: String?) {
            GlobalScope.launch(Dispatchers.Main) {
                cacheState.config?.onLoadResult(OmResult.OM_FAILED, null)
            }
            strategyRepo.notifyChanged()
            if (loadConfig.adType == 2) {
                val config = ad.adInfo
                val lineitem_id = when (config.type) {
                    11 -> config.source?.hashCode().toString()
                    4 -> ad.hashCode().toString()
                    else -> ""
                }
                removeEvent(config.id, lineitem_id)
            }
        }

        override fun onValueWithSource(value: Double, source: String?) {}

        override fun onValueWithCode(value: Double, code: Int) {}

        final override fun onError(error: String?) {
            if (error != null) {
                val notify = tradplusNotifies.remove(error)
                notify?.onCustomUnReady()
            }
        }

        override fun onErrorWithMessage(placementId: String?, message: String?) {}

        override fun onMessage(message: String?) {}

        /**
         * Stores the ad (an unchecked cast to T) before notifyChanged runs. For adType 2 it also
         * runs a ScreenActionTask with this manager.
         */
        override fun onAdLoaded(ad: AdBean, config: AdInfo?) {
            val adapter = strategyRepo
            val id = placementId
            adapter.addAd(id, ad as T)
            GlobalScope.launch(Dispatchers.Main) {
                cacheState.config?.onLoadResult(OmResult.OM_SUCCESS, null)
            }
            cacheState.hasLoaded = true
            strategyRepo.notifyChanged()
            ifTrue(loadConfig.adType == 2) {
                ScreenActionTask(0, ad, manager).invoke()
            }
        }

        /**
         * Unlike onAdLoaded, this only stores the ad: there is no result listener call, no
         * hasLoaded flag and no notifyChanged.
         */
        final override fun onAdReady(ad: AdBean) {
            val repo = strategyRepo
            repo.addAd(placementId, ad as T)
        }

        override fun onCode(code: Int) {}

        override fun onAdShown(ad: AdBean, config: AdInfo?) {
            if (loadConfig.adType == 2) {
                val config = ad.adInfo
                val lineitem_id = when (config.type) {
                    11 -> config.source?.hashCode().toString()
                    4 -> ad.hashCode().toString()
                    else -> ""
                }
                removeEvent(config.id, lineitem_id)
            }
        }

    }

    /**
     * Only adType 2 is recorded. The entry carries the real price, while removeEvent looks it up
     * by a key built with price 0.0.
     */
    fun reportEvent(price: Double, adId: String, lineItemId: String) {
        if (loadConfig.adType == 2) {
            val collection = DefaultAdSettings.INSTANCE
            val adType = loadConfig.adType
            collection.add(adId, placementId, lineItemId, adType, price, false)
        }
    }

    fun removeEvent(adId: String, lineItemId: String) {
        if (loadConfig.adType == 2) {
            val collection = DefaultAdSettings.INSTANCE
            val adType = loadConfig.adType
            // Removal locks on the shared collection instance.
            synchronized(collection) {
                collection.values.remove(CacheKey(adType, adId, placementId, 0.0, lineItemId))
            }
        }
    }

    /**
     * Expired entries are first collected into a separate list, so timedAds is not changed while
     * it is being filtered. An entry's first value is its timestamp: one stored 11 minutes ago is
     * past the 600000 ms limit and goes, while one from 9 minutes ago stays. An entry is handled
     * only if this call actually removed it. Each expired source's callback gets null results, and
     * the timer is then rebuilt around the entries that remain.
     */
    fun expireOldAds() {
        val state = cacheState
        val expired = state.timedAds.filter {
            System.currentTimeMillis() - it.first > 600000L // 600000 ms = 10 min
        }
        for (expiredAd in expired) {
            if (state.timedAds.remove(expiredAd)) {
                if (loadConfig.adType == 2) {
                    val config = expiredAd.second
                    val lineitem_id = config.source?.hashCode().toString()
                    removeEvent(config.id, lineitem_id)
                }
                val info = expiredAd.second
                val source = info.source
                if (source != null) {
                    source.callback?.onResult(info, null, null)
                }
            }
        }
        resetTimer()
    }

    /** The bid code's name for [resetTimer]. */
    fun rescheduleTimer() = resetTimer()

    /**
     * Always cancels the current timer first, then scans timedAds for the smallest timestamp; if
     * there are no entries, no new timer is made. The first run is due ten minutes after that
     * timestamp: an entry added 4 minutes ago gives a 6-minute delay, and one added 12 minutes ago
     * gives 0. The Timer is not a daemon and fires TimeoutTask every 100 ms until the next call
     * cancels it.
     */
    fun resetTimer() {
        val state = cacheState
        val oldTimer = state.expiryTimer
        oldTimer?.cancel()
        state.expiryTimer = null
        val iterator = state.timedAds.iterator()
        var earliest: Long? = null
        if (iterator.hasNext()) {
            earliest = iterator.next().first
            while (iterator.hasNext()) {
                val time = iterator.next().first
                if (earliest!! > time) {
                    earliest = time
                }
            }
        }
        if (earliest != null) {
            val adjustMs = earliest + 600000
            val delay = maxOf(adjustMs - System.currentTimeMillis(), 0L)
            val timer = Timer(false)
            timer.scheduleAtFixedRate(TimeoutTask(this), delay, 100L)
            state.expiryTimer = timer
        }
    }

    /**
     * A CompletableDeferred tagged with a placement id, with an active flag beside it; every
     * deferred call goes to the wrapped instance.
     */
    class JobDelegate<T>(
        val placementId: String
    ) : CompletableDeferred<T> by CompletableDeferred() {
        var active: Boolean = false

        /** The waiters' name for this deferred itself. */
        val job: CompletableDeferred<T> get() = this
    }
}
