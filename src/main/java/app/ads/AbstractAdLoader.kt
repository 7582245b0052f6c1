/*
 * Drives ad loading for one placement. An enable result from notifyResult starts the loader, and
 * each refresh runs runRefresh on an IO coroutine. Every pass ends in finishLoad, which posts a
 * main-thread notice and, while the loader is running and enabled, arms a 30-second Timer for the
 * next refresh. runRefresh picks a load strategy from the cached ad info's strategyType, reports
 * the bid entries to it, and then either finishes early when the strategy is ready or asks it to
 * create an ad. The loading flag keeps refreshes from overlapping, and lock guards running and the
 * refresh timer.
 */
package app.ads

import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import app.ads2.AdEventHandler
import app.ads.model.AdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses only supply createAd; the strategies reach it through loadAd and load.
 */
abstract class AbstractAdLoader<T : BaseAdController>(
    @JvmField val placement: String,
    @JvmField val registry: Store<T>
) : BidNotifier {

    @JvmField var enabled: Boolean = false
    @JvmField var config: AdEventHandler? = null

    /**
     * Guards running and timer in start, stop and finishLoad, which are called from different
     * threads.
     */
    @JvmField val lock = Any()
    /**
     * Replaced on the IO coroutine in runRefresh and read by the callback setters; null until the
     * first refresh reaches cached ad info.
     */
    @Volatile @JvmField var strategy: AdAdapter? = null
    @JvmField var timer: Timer? = null
    @JvmField var retryTimer: Timer? = null

    @Volatile @JvmField var running: Boolean = false
    @Volatile @JvmField var paused: Boolean = false

    /**
     * Set by the compareAndSet in runRefresh and cleared in finishLoad; while it is true, a new
     * refresh is turned away.
     */
    @JvmField val loading = AtomicBoolean(false)
    /**
     * False while a refresh pass is in progress, true once finishLoad has run.
     */
    @JvmField val loaded = AtomicBoolean(false)
    @JvmField val listeners = ArrayList<Pair<Long, AdInfo>>()
    @JvmField var hasLoaded: Boolean = false
    @JvmField var expiryTimer: Timer? = null

    /** The bidding strategies' names for [listeners]: each bid win with its time, expired after 10 minutes. */
    val wins: ArrayList<Pair<Long, AdInfo>> get() = listeners
    val timedAds: ArrayList<Pair<Long, AdInfo>> get() = listeners

    init {
        // Registered at construction, so store codes can force a refresh of this placement once
        // the loader is enabled and running; code 22, or a stopped or disabled loader, returns
        // false without refreshing.
        registry.filters.put(placement, object : Store.CodeFilter {
            override fun matches(code: Int): Boolean {
                if (!enabled || !running) return false
                if (code == 22) return false
                GlobalScope.launch(Dispatchers.Main) {
                    refresh(true)
                }
                return true
            }
        })
    }

    abstract fun createAd(info: AdInfo, price: Double, callback: AdCallback?): T

    /** The strategies' name for [createAd]: the controller for [info], to be started with start(). */
    fun loadAd(info: AdInfo, price: Double, callback: AdCallback?): T = createAd(info, price, callback)

    /** The bidding session's name for [loadAd]. */
    fun load(ad: AdInfo, floorPrice: Double, listener: AdCallback?): T = loadAd(ad, floorPrice, listener)

    // BidNotifier implementation
    override fun stop() {
        // A refresh already in flight still finishes, but finishLoad then sees running false and
        // arms no new timer.
        synchronized(lock) {
            if (running) running = false
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Forwarded to the current strategy; before the first refresh has chosen one, the callback is
     * dropped.
     */
    override fun setStrategyCallback(callback: ToponStrategy1Notify) {
        strategy?.reportToponStrategy(callback)
    }

    /**
     * running must be set before refresh, because runRefresh returns at once on a stopped loader;
     * the pass itself runs later on an IO coroutine, outside this lock.
     */
    override fun start(isRefresh: Boolean) {
        synchronized(lock) {
            if (!running) running = true
            refresh(isRefresh)
        }
    }

    override fun setBidCallback(callback: ToponNotify) {
        strategy?.reportTopon(callback)
    }

    override fun isEnabled(): Boolean = enabled

    /** True once a load of this placement has succeeded. */
    override fun isLoaded(): Boolean = hasLoaded

    override fun setTradplusCallback(callback: TradplusBidNotify) {
        strategy?.reportTradplus(callback)
    }

    /**
     * enabled is stored before start, so the filter and finishLoad see the new value; a disabled
     * result still runs one pass, but no refresh timer is armed afterwards.
     */
    override fun notifyResult(enabled: Boolean, config: AdEventHandler?) {
        this.enabled = enabled
        this.config = config
        start(false)
    }

    override fun isRunning(): Boolean = running

    fun refresh(force: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            runRefresh(this@AbstractAdLoader, force)
        }
    }

    companion object {
        @JvmStatic
        suspend fun <T : BaseAdController> runRefresh(w: AbstractAdLoader<T>, force: Boolean) {
            if (!w.running) return
            // Only the caller that flips loading from false to true goes on, and each path through
            // the try block below ends in finishLoad, which clears it again. A losing non-forced
            // caller gets a BusyLoadNotice on the main thread; a forced one returns silently.
            if (!w.loading.compareAndSet(false, true)) {
                if (!force) GlobalScope.launch(Dispatchers.Main, block = BusyLoadNotice(w, null))
                return
            }
            // The periodic timer is cancelled here because finishLoad arms a fresh one at the end
            // of this pass.
            w.timer?.cancel()
            w.timer = null
            w.loaded.set(false)
            w.paused = false
            GlobalScope.launch(Dispatchers.Main, block = SdkInitTask(w, null, 0) as suspend CoroutineScope.() -> Unit)

            try {
                val info = AdManager.getCachedAd(w.placement)
                if (info == null) {
                    w.finishLoad(schedule = true, hasRequestedNewAd = false)
                    return
                }

                var currentStrategy = w.strategy
                // The strategy is reused while its priority equals strategyType; otherwise one is
                // built for the new type. For example, 2 gives BiddingLoadStrategy and an unknown
                // 7 falls back to StandardLoadStrategy.
                if (currentStrategy == null || currentStrategy.priority != info.strategyType) {
                    currentStrategy = when (info.strategyType) {
                        0 -> StandardLoadStrategy(info, w)
                        1 -> AlternateLoadStrategy(info, w)
                        2 -> BiddingLoadStrategy(info, w)
                        3 -> ExtendedLoadStrategy(info, w)
                        else -> StandardLoadStrategy(info, w)
                    }
                    w.strategy = currentStrategy
                }

                w.registry.removeExpired()

                // A null infos list becomes an empty list, which fetchAds treats as nothing to
                // load.
                val adsList = info.infos?.let { ads ->
                    ArrayList(ads.map { it.toEntry() })
                } ?: ArrayList()

                currentStrategy.reportBidding(adsList)

                // When an ad is already ready, no request is made. A forced refresh skips the
                // notice, while a normal one gets AdSuccessCoroutine, since hasRequestedNewAd
                // makes stopTimer true.
                if (currentStrategy.isReady()) {
                    w.finishLoad(schedule = (!force), hasRequestedNewAd = true)
                    return
                }

                w.fetchAds(adsList)
            } catch (t: Throwable) {
                t.printStackTrace()
                w.finishLoad(schedule = true, hasRequestedNewAd = false)
            }
        }
    }

    suspend fun fetchAds(list: ArrayList<*>) {
        if (list.isEmpty()) {
            finishLoad(schedule = true, hasRequestedNewAd = false)
            return
        }

        val localStrategy = strategy
        localStrategy?.createAd()

        val currentStrategy = strategy
        // Read after createAd, so it uses paused as it stands once the request returns. A paused,
        // enabled loader whose strategy is still not ready is refreshed again right away.
        val shouldRefresh = paused && enabled && currentStrategy != null && !currentStrategy.isReady()
        // finishLoad must run before refresh(true), because the new pass needs loading cleared to
        // get past the guard.
        finishLoad(schedule = true, hasRequestedNewAd = false)

        if (shouldRefresh) {
            refresh(true)
        }
    }

    fun finishLoad(schedule: Boolean, hasRequestedNewAd: Boolean) {
        try {
            // If the loader is neither paused nor has requested a new ad, WaterfallFailureTask is
            // launched; otherwise AdSuccessCoroutine is launched.
            var stopTimer = paused || hasRequestedNewAd
            loading.set(false)
            loaded.set(true)

            if (schedule) {
                if (!stopTimer) {
                    GlobalScope.launch(Dispatchers.Main, block = WaterfallFailureTask(this, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    GlobalScope.launch(Dispatchers.Main, block = AdSuccessCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        } catch (t: Throwable) {
            // An error here returns before the timer step, so no next refresh is armed.
            t.printStackTrace()
            return
        }

        try {
            // RefreshTask fires once after 30000 ms; the previous timer is cancelled first, so
            // only one is ever pending.
            synchronized(lock) { if (running) {
                timer?.cancel()
                timer = null
                if (enabled) {
                    timer = Timer().also { it.schedule(RefreshTask(this), 30000L) }
                }
            } }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
