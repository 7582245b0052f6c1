/*
 * Runs one bidding round for a placement. reportBidding sorts the offered AdInfo entries into
 * buckets by type and sets how many ready ads isReady must see. createAd runs the load task inside
 * a coroutine scope, then empties every bucket and sends a not-ready signal to each registered
 * notifier. StrategyListener takes per-ad results: it adds loaded controllers to the shared store,
 * and it reports prices to DefaultValueCollection or removes them, under an instance key.
 * JobDelegate is a CompletableDeferred tagged with an ad id that the load task can wait on.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import android.content.Context
import app.ads.flags.ProviderFlags
import app.ads.model.AdInfo
import app.ads.model.AdRequestBundle.AdRequest2
import app.ads.OmState as LoadState
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * The session is both the adapter that the loader calls and the state that its StrategyListener
 * callbacks read and change.
 */
class BidSession(val adRequest: AdRequest2, @JvmField val loader: AbstractAdLoader<*>) :
  AdAdapter(adRequest.adType) {
  @JvmField val placementId = loader.placement
  @Suppress("UNCHECKED_CAST")
  val strategyStore = loader.registry as Store<BaseAdController>
  /**
   * reportBidding rebuilds these buckets on every call, and createAd clears them.
   */
  val highPriority = arrayListOf<AdInfo>()
  val lowPriority = arrayListOf<AdInfo>()
  val standardAds = arrayListOf<AdInfo>()
  val bannerAds = arrayListOf<AdInfo>()
  val nativeBanners = arrayListOf<AdInfo>()
  val interstitialAds = arrayListOf<AdInfo>()
  val rewardedAds = arrayListOf<AdInfo>()
  /**
   * Notifiers are keyed by request id, so a second notifier with the same id replaces the first.
   * Linked maps keep registration order for the not-ready pass in createAd.
   */
  val toponNotifiers = linkedMapOf<String, ToponStrategy1Notify>()
  val tradplusNotifiers = linkedMapOf<String, TradplusBidNotify>()
  /**
   * These deferred lists are only cleared in this class and are filled elsewhere.
   */
  val loadedAds = arrayListOf<JobDelegate<Unit>>()
  val failedAds = arrayListOf<JobDelegate<Unit>>()
  /**
   * This is an alias of loadJob. Only a Deferred or null may be assigned, because the setter casts
   * to Deferred.
   */
  var coroutineScope: kotlinx.coroutines.Job?
    get() = loadJob
    set(value) { loadJob = value as kotlinx.coroutines.Deferred<*>? }
  /** The settlement job of the round (DeferredTask kind 0 starts BidSettlementJob and keeps it here). */
  @JvmField var loadJob: kotlinx.coroutines.Deferred<*>? = null
  @JvmField val pausedAds = arrayListOf<JobDelegate<Unit>>()
  @JvmField val expiredAds = arrayListOf<JobDelegate<Unit>>()

  /** The load task's name for the type 22 slots, loaded through DeferredContactTask. */
  val deferredAds get() = rewardedAds
  /** DeferredContactTask's name for [loader]. */
  val adLoader get() = loader

  // Number of ready ads required before isReady() reports true; set by reportBidding.
  private var cacheNum: Int by Delegates.notNull()

  override suspend fun createAd() {
    val context: Context = MyApp.context
    // coroutineScope returns only after the load task and all of its child coroutines finish, so
    // the reset below never overlaps a running load.
    kotlinx.coroutines.coroutineScope(
      AdLoadTask(
        this, context
      )
    )
    highPriority.clear()
    lowPriority.clear()
    standardAds.clear()
    bannerAds.clear()
    nativeBanners.clear()
    interstitialAds.clear()
    rewardedAds.clear()
    // Each pending notifier gets onToponCustomUnReady before the map is cleared, so no bidder is
    // dropped without an answer.
    toponNotifiers.forEach {
      it.value.onToponCustomUnReady()
    }
    toponNotifiers.clear()
    loadedAds.clear()
    failedAds.clear()
    tradplusNotifiers.forEach {
      it.value.onCustomUnReady()
    }
    tradplusNotifiers.clear()
    pausedAds.clear()
    expiredAds.clear()
  }

  override fun reportTopon(notify: ToponNotify) {

  }

  override fun reportToponStrategy(notify: ToponStrategy1Notify) {
    // An empty request id cannot serve as a map key, so the bid is failed at once instead of being
    // stored.
    if (notify.requestId.isEmpty()) {
      notify.onC2SFailed()
    } else {
      toponNotifiers[notify.requestId] = notify
    }
  }

  override fun reportTradplus(notify: TradplusBidNotify) {
    if (notify.requestId.isEmpty()) {
      notify.onC2SFailed()
    } else {
      tradplusNotifiers[notify.requestId] = notify
    }
  }

  /**
   * This is synchronized so that the buckets and cacheNum are never seen half rebuilt.
   */
  @Synchronized
  override fun reportBidding(list: ArrayList<AdInfo>) {
    highPriority.clear()
    highPriority.addAll(list.filter { it.type == 4 && it.isHighPriority })
    lowPriority.clear()
    lowPriority.addAll(list.filter { it.type == 4 && !it.isHighPriority })
    standardAds.clear()
    // On the preinstall channel, type 11 entries are left out, so they add nothing to the total
    // below.
    if (!ProviderFlags.isPreinstallChannel()) {
      standardAds.addAll(list.filter { it.type == 11 })
    }
    bannerAds.clear()
    bannerAds.addAll(list.filter { it.type == 26 && !it.isNative })
    nativeBanners.clear()
    nativeBanners.addAll(list.filter { it.type == 26 && it.isNative })
    rewardedAds.clear()
    rewardedAds.addAll(list.filter { it.type == 22 })
    interstitialAds.clear()
    interstitialAds.addAll(list.filter { it.type == 6 })
    // Example: two type 4 entries, one type 11, three non-native type 26 and one type 22 give
    // 5+5+3+1=14. With cacheSize 4, cacheNum is min(5, 14)=5. Native type 26 and type 6 entries
    // never count.
    var total = 0
    val highCount = lowPriority.size + highPriority.size
    if (highCount >= 1) {
      total += 5
    }
    if (standardAds.isNotEmpty()) {
      total += 5
    }
    total += bannerAds.size
    total += rewardedAds.size
    cacheNum = min(adRequest.cacheSize + 1, total)
  }

  override fun isReady(): Boolean {
    val cachedAds = strategyStore.getAds(placementId)
    // This excludes the same kinds that reportBidding leaves out of the total, so both counts
    // cover matching ads.
    val filteredCount = cachedAds.count { !it.adInfo.isNative && it.adInfo.type != 6 }
    return filteredCount >= cacheNum
  }

  /**
   * A DoubleRef is handed to PriceQuery when both ids are given, or to PriceFallback otherwise.
   * The result is whatever value it holds afterwards, which is 0.0 if nothing set it.
   */
  fun queryPrice(s: String? = null, s2: String? = null, s3: String = ""): Double {
    val result = Ref.DoubleRef()
    val notDebug = !SdkState.isDebug
    val hasIds = s != null && s2 != null
    ifTrue(hasIds, PriceQuery(this, s, s2, s3, result, notDebug))
    ifFalse(hasIds, PriceFallback(notDebug, this, result))
    return result.element
  }

  /**
   * Suspends until FirstLoadCallback resumes the continuation. The AtomicBoolean is created fresh
   * for each request and passed along with it.
   */
  suspend fun requestBid(adInfo: AdInfo, threshold: Double) =
    suspendCoroutine<Unit> { continuation ->
      val sent = AtomicBoolean(false)
      val callback = loader.loadAd(adInfo, threshold, FirstLoadCallback(this, sent, continuation))
      callback.execute()
    }

  fun dispatchLoad(adInfo: AdInfo, reason: LossReason?) {
    adInfo.adapter?.listener?.onBidResult(adInfo, null, reason)
  }

  /**
   * The price is looked up by ad id and request unit. A positive price reports success, and zero
   * or less reports failure. An unknown sourceId does nothing.
   */
  fun notifyC2S(adInfo: AdInfo, sourceId: String) {
    val price = queryPrice(adInfo.id, adRequest.unitId, "")
    toponNotifiers[sourceId]?.run {
      if (price > 0) {
        onC2SSuccess(price)
      } else {
        onC2SFailed()
      }
    }
  }

  /** Mean of the prices reported for this session's style and placement; 0.0 when none. */
  fun averagePrice(): Double = synchronized(DefaultValueCollection.INSTANCE) {
    // An empty match averages to NaN, which maps to 0.0. Prices 1.0 and 3.0 give 2.0.
    DefaultValueCollection.INSTANCE.values.map { it as CacheKey }
      .filter { it.slot == adRequest.adStyle && it.network == placementId }
      .map { it.value }.average().takeUnless { it.isNaN() } ?: 0.0
  }

  fun reportEvent(id: String, uniqueId: String = "", price: Double) {
    val key = uniqueId
    val style = adRequest.adStyle
    // Only ad styles 2 and 5 are recorded. Other styles leave the collection unchanged.
    if (style == 2 || style == 5) {
      DefaultValueCollection.report(
        id, placementId, key, style, price, false
      )
    }
  }

  /** The settlement job's name for [reportEvent]: the bid of [id] kept under its instance key. */
  fun cacheBid(id: String, uniqueId: String, price: Double) = reportEvent(id, uniqueId, price)

  /**
   * Most hooks are empty. The ones with bodies forward to the session's notifiers, store and price
   * collection.
   */
  open class StrategyListener(@JvmField val session: BidSession) : AdCallback {
    // The session's members these callbacks use (the listener is built with its session).
    private val toponNotifiers get() = session.toponNotifiers
    private val tradplusNotifiers get() = session.tradplusNotifiers
    private val strategyStore get() = session.strategyStore
    private val placementId get() = session.placementId
    private val loader get() = session.loader
    private val adRequest get() = session.adRequest

    final override fun setThreshold(threshold: Double) {
    }

    override fun setCode(code: Int) {
    }

    final override fun setConfig(adInfo: AdInfo?) {
    }

    // The source id picks a notifier from toponNotifiers. That notifier is told it is not ready,
    // and the entry stays in the map.
    final override fun setSourceId(sourceId: String?) {
      sourceId?.also {
        toponNotifiers[it]?.onToponCustomUnReady()
      }
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onValueWithCode(value: Double, code: Int) {

    }

    // A matching notifier from tradplusNotifiers is told it is not ready. A null or unknown id
    // does nothing.
    final override fun onError(requestId: String?) {
      requestId?.also {
        tradplusNotifiers[it]?.onCustomUnReady()
      }
    }

    override fun onErrorWithMessage(message: String?, requestId: String?) {
    }

    override fun setVisible(visible: Boolean) {
    }

    override fun onValueWithSource(value: Double, uid: String?) {
    }

    override fun onCode(code: Int) {

    }

    final override fun onAdReady(controller: BaseAdController) {
      strategyStore.addAd(placementId, controller)

    }

    final override fun onMessage(message: String?) {

    }

    override fun onAdLoaded(controller: BaseAdController, info: AdInfo?) {
      strategyStore.addAd(placementId, controller)
      // The load result is posted to the main thread, and the rest of this method does not wait
      // for it.
      GlobalScope.launch(Dispatchers.Main) {
        loader.config?.onShowResult(LoadState.OM_SUCCESS, controller.statusInfo)
      }
      // Once one ad has loaded, the loader is marked paused and expired store entries are dropped.
      loader.paused = true
      strategyStore.removeExpired()
      // Instance key: the controller for type 4, its adapter for type 11.
      when (controller.adInfo.type) {
        // For type 11, a null adapter gives the string "null", because toString on a nullable
        // value never throws. onAdFailed and onAdShown build the same key, so their removals match
        // this report.
        4 -> controller.hashCode().toString()
        11 -> controller.adInfo.adapter?.hashCode().toString()
        else -> ""
      }.also { uniqueId ->
        val id = controller.adInfo.id
        val price = controller.adInfo.price
        val style = adRequest.adStyle
        // The price is recorded with the last argument true, while reportEvent passes false.
        if (style == 2 || style == 5) {
          DefaultValueCollection.report(
            id, placementId, uniqueId, style, price, true
          )
        }
      }
    }

    override fun onAdFailed(controller: BaseAdController, info: AdInfo?, code: Int, message: String?) {
      GlobalScope.launch(Dispatchers.Main) {
        loader.config?.onShowResult(LoadState.OM_FAILED, controller.statusInfo)
      }

      strategyStore.removeExpired()
      // This recomputes the same instance key as onAdLoaded, so the removal targets the entry it
      // reported.
      when (controller.adInfo.type) {
        4 -> controller.hashCode().toString()
        11 -> controller.adInfo.adapter?.hashCode().toString()
        else -> ""
      }.also {
        DefaultValueCollection.remove(
          adRequest.adStyle, controller.adInfo.id, placementId, it
        )
      }
    }

    // A shown ad's price is removed from the collection under the same key.
    override fun onAdShown(controller: BaseAdController, info: AdInfo?) {
      when (controller.adInfo.type) {
        4 -> controller.hashCode().toString()
        11 -> controller.adInfo.adapter?.hashCode().toString()
        else -> ""
      }.also {
        DefaultValueCollection.remove(
          adRequest.adStyle, controller.adInfo.id, placementId, it
        )
      }
    }

    final override fun onConfigUpdated(adInfo: AdInfo?) {
    }
  }

  /**
   * All Deferred behaviour is delegated to a fresh CompletableDeferred. Only adId is added.
   */
  class JobDelegate<T>(val adId: String) : CompletableDeferred<T> by CompletableDeferred() {
    /** The callbacks' name for this deferred itself. */
    val job: JobDelegate<T> get() = this

    /** The callbacks' name for completing this deferred with [value]. */
    fun resume(value: T) = complete(value)
  }

  /**
   * Each call creates a new JobDelegate. Two calls with the same id give two separate deferreds.
   */
  companion object {
    /** The load task's name for a [JobDelegate] waiting on one ad id. */
    @JvmStatic fun PendingBid(adId: String) = JobDelegate<Unit>(adId)
  }

}
