/*
 * Drives one ad instance from load to show and reports each step. loadAd finds the platform's
 * provider and either waits for its initialization or starts it. requestAd then builds the request
 * map, calls the subclass's loadWithParams and arms a 20 s timeout. Results come back through
 * notifyLoadSuccess or failPendingLoad, which change state under a lock so a pending load is
 * reported as failed only once. Show, click, close and revenue events go to callback and, on the
 * main thread, to listener; sessionId ties all requests and events of the instance together.
 */
package app.ads

import com.obvavo.contact.elbelio.MyApp

import json.JsonUtils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.ads.model.AdInfo
import admodel.AdImpressionData
import adcallback.AdLoadCallback
import admodel.AdError2
import il.AdHandle
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseAdController(
    @JvmField val adInfo: AdInfo,
    @JvmField val price: Double,
    @JvmField val callback: AdCallback
) : AdHandle {

    /**
     * There are three outcomes. With no provider the load fails at once with -10003. An
     * initialized provider requests right away. Otherwise the init callback is queued in
     * provider.pending, and init starts only if no other load already set INITIALIZING, so
     * concurrent loads share one init. These early failures set OM_FAILED directly and skip the
     * request report that failPendingLoad sends.
     */
    fun loadAd() {
        val platformId = adInfo.type
        val provider = AdProviderRegistry.INSTANCE.getProvider(platformId)
        if (provider == null) {
            loadTimer?.cancel()
            loadTimer = null
            state = OmState.OM_FAILED
            callback.onAdFailed(this, adInfo, -10003, "ERROR_NOT_SUPPORTED_PLATFORM")
        } else {
            val initCallback = object : InitCallback {
                override fun onInitError(errorMsg: String) {
                    loadTimer?.cancel()
                    loadTimer = null
                    state = OmState.OM_FAILED
                    callback.onAdFailed(
                        this@BaseAdController,
                        adInfo,
                        -10002,
                        errorMsg
                    )
                }

                override fun onInitSuccess() {
                    // Platform type 20 must not request from the main thread, so a success that
                    // arrives on the main thread is moved to an IO coroutine. On any other thread
                    // it requests inline.
                    if (
                        adInfo.type == 20 &&
                        Looper.myLooper() == Looper.getMainLooper()
                    ) {
                        // 该平台的请求不在主线程发起
                        GlobalScope.launch(Dispatchers.IO) {
                            requestAd()
                        }
                    } else {
                        requestAd()
                    }
                }
            }
            if (provider.isSucceed()) {
                initCallback.onInitSuccess()
            } else {
                provider.pending.add(initCallback)
                val initializing = AdapterInitializer.InitState.INITIALIZING
                if (provider.state != initializing) {
                    provider.state = initializing
                    // An exception from startInit is not propagated; it goes to finishInit as a
                    // failed init, carrying the exception message.
                    try {
                        provider.startInit(InitCallbackAdapter(provider))
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        provider.finishInit(false, throwable.message)
                    }
                }
            }
        }
    }

    /** The strategies' names for [loadAd]. */
    fun start() = loadAd()
    fun execute() = loadAd()

    /** The bidding code's name for [adInfo]. */
    val bean: AdInfo get() = adInfo

    /**
     * Created once per instance, so this ad's request, ping-backs, show results, clicks and closes
     * all carry the same id.
     */
    val sessionId: UUID = UUID.randomUUID()
    /** The bid listeners' name for [sessionId]: the request id sent with the load ("fs5j"). */
    val source: UUID get() = sessionId

    /**
     * Impression data built from adInfo at construction. Its adSourceId is a separate copy, so
     * updateAdType and showAd write both.
     */
    @JvmField
    val statusInfo = AdImpressionData(
        adInfo.id,
        adInfo.price,
        adInfo.format,
        adInfo.type,
        adInfo.adSourceId
    )

    /**
     * Set by notifyShown, and reportClick and notifyClosed measure from it. Before any show it is
     * 0, so their elapsed values equal the whole current epoch time.
     */
    var displayStartTime: Long = 0L

    /**
     * Despite the name, this is set when the load succeeds, in notifyLoadSuccess. A value of 0
     * means never loaded, which isExpired treats as not expired.
     */
    var shownAt: Long = 0L

    var state: OmState = OmState.OM_NONE

    abstract fun loadWithParams(params: HashMap<String, Any?>)

    /**
     * Sets OM_PENDING first so failPendingLoad can see a pending load, whether it is called here
     * for a missing network or later by the adapter or the timer. With no app context, or when the
     * connectivity check throws, the network counts as absent.
     */
    fun requestAd() {
        state = OmState.OM_PENDING
        val context = MyApp.context
        val hasNetwork = context?.let {
            try {
                val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                connectivityManager.getActiveNetworkInfo()?.isAvailable() == true
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }
        } ?: false
        if (!hasNetwork) {
            failPendingLoad(-10001, "ERROR_NO_NETWORK")
            return
        }
        loadStartTime = System.currentTimeMillis()
        // Each of these keys is present even when unset, holding an empty string.
        val params = hashMapOf<String, Any?>(
            "UHYvw3g3" to "",
            "WSsHfD0y" to ""
        )
        params["TKVVYWEi"] = ""
        val meta = adInfo
        if (meta != null) {
            val slotId = meta.bidToken
            if (slotId != null) {
                params["UHYvw3g3"] = slotId
            }
        }
        if (price > 0.0) {
            // The price becomes whole hundredths rounded up, and BigDecimal.valueOf keeps the
            // decimal digits exact. For example, 1.234 gives 123.4 and then 124, and 0.5 gives 50.
            // A price of 0 or below leaves both entries empty.
            val cents = java.math.BigDecimal.valueOf(price).movePointRight(2)
                .setScale(0, java.math.RoundingMode.CEILING).toInt()
            params["WSsHfD0y"] = cents.toString()
            params["TKVVYWEi"] = price.toString()
        }
        if (adInfo.type == 6) {
            // Only platform type 6 gets the AdInfo object itself, under the key that
            // BannerAdController.load reads.
            params["ad_info"] = adInfo
        }
        val estimatedPrice = adInfo.placementId
        params["xfk3"] = estimatedPrice
        val strategy = AppInfo.findStrategy(estimatedPrice)
        // A placement with no matching strategy is sent as "0".
        params["strategy"] = strategy?.strategyId ?: "0"
        params["fs5j"] = sessionId.toString()
        loadWithParams(params)
        // If loadWithParams already succeeded or failed synchronously, the state has moved on and
        // no timer is armed. Otherwise any older timer is cancelled and a new one fires after
        // loadTimeoutMillis (20 000 ms). It fails the load with -10004 only if the load is still
        // pending at that point.
        if (state == OmState.OM_PENDING) {
            // 加载超时计时
            loadTimer?.cancel()
            loadTimer = null
            loadTimer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        if (state == OmState.OM_PENDING) {
                            failPendingLoad(-10004, "ERROR_LOAD_TIME_OUT")
                        }
                    }
                }, loadTimeoutMillis)
            }
        }
    }

    var loadStartTime: Long = 0L

    var loadTimer: Timer? = null

    var expireTimer: Timer? = null

    /**
     * Defaults to 3 000 000 ms (50 minutes). Format 5 with type 4, or a later updateAdType(4) on
     * format 5, raises it to 13 800 000 ms (230 minutes).
     */
    var expiryMillis: Long = 3_000_000L

    fun isLoaded(): Boolean = state == OmState.OM_SUCCESS

    /**
     * True once expiryMillis has passed since load success: with the default, an ad loaded at t is
     * expired when checked at t + 3 000 000 ms. The method is open, so subclasses can override it.
     */
    open fun isExpired(): Boolean {
        val shownAtTime = shownAt
        return shownAtTime > 0L &&
            System.currentTimeMillis() - shownAtTime >= expiryMillis
    }

    fun cancelExpireTimer() {
        expireTimer?.cancel()
        expireTimer = null
    }

    /**
     * The check-and-set under the lock lets only the first caller move a pending load to OM_FAILED
     * and report it, whether that is the timer, the network check or an adapter error. Later
     * calls, and calls after success, only cancel the timer. Elapsed time is in whole seconds, so
     * 2 999 ms reports 2.
     */
    fun failPendingLoad(errorCode: Int, errorMessage: String?) {
        loadTimer?.cancel()
        loadTimer = null
        val wasPending = synchronized(this) {
            (state == OmState.OM_PENDING).also { if (it) state = OmState.OM_FAILED }
        }
        if (wasPending) {
            val elapsed = (System.currentTimeMillis() - loadStartTime) / 1000L
            AnalyticsReporter.reportInstanceRequest(elapsed, 0, adInfo)
            callback.onAdFailed(this, adInfo, errorCode, errorMessage)
        }
    }

    /**
     * Unlike failPendingLoad, this has no guard: it always reports success and sets OM_SUCCESS,
     * even after a timeout marked the load failed. A load that is still pending gets onAdLoaded.
     * Any other state, such as failed by timeout or already successful, gets onAdReady instead.
     */
    fun notifyLoadSuccess() {
        loadTimer?.cancel()
        loadTimer = null
        val elapsed = (System.currentTimeMillis() - loadStartTime) / 1000L
        AnalyticsReporter.reportInstanceRequest(elapsed, 1, adInfo)
        shownAt = System.currentTimeMillis()
        val wasPending = synchronized(this) {
            val pending = state == OmState.OM_PENDING
            state = OmState.OM_SUCCESS
            pending
        }
        if (wasPending) {
            callback.onAdLoaded(this, adInfo)
        } else {
            callback.onAdReady(this)
        }
    }

    fun notifyRewardCallback(rewardType: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdReward()
        }
    }

    /** The adapter listeners' names for [updateAdType]: the step they report is the code of the network that filled. */
    fun updateStep(step: Int) = updateAdType(step)
    fun reportStep(step: Int) = updateAdType(step)

    /**
     * Writes the filling network's code to both adInfo and statusInfo. A value of 4 on format 5
     * extends the expiry the same way the init block does for type 4.
     */
    fun updateAdType(newAdType: Int) {
        adInfo.adSourceId = newAdType
        statusInfo.adSourceId = newAdType
        if (adInfo.format == 5 && newAdType == 4) {
            expiryMillis = 13_800_000L
        }
    }

    /**
     * Revenue is first set from the raw eCPM. Only for platform 4 filled by network 4 is it then
     * replaced by the cached PriceEntry's adjusted value. The ping-back flag is 1 only for
     * platform 4 bidding ads.
     */
    fun showAd(eCPMInfo: EcpmInfo) {
        // 更新广告物料类型到内部模型
        val adType = eCPMInfo.networkFirmId
        adInfo.adSourceId = adType
        statusInfo.adSourceId = adType
        adInfo.updateRevenue(eCPMInfo.ecpm, statusInfo)
        val platform = adInfo.type
        val sessionId = this.sessionId
        if (platform == 4 && adInfo.isBidding) {
            AnalyticsReporter.reportPingBack(sessionId.toString(), 1, adInfo)
        } else {
            AnalyticsReporter.reportPingBack(sessionId.toString(), 0, adInfo)
        }

        // 用缓存的价格条目修正收益
        if (platform == 4 && eCPMInfo.networkFirmId == 4) {
            val value = eCPMInfo.ecpm
            val cache = PriceCalculator.cache
            val adId = adInfo.id
            // The entry comes from the in-memory cache first. Failing that, it is read from JSON
            // in MmkvStore when an app context exists; otherwise a new PriceEntry is created and
            // saved. Whichever entry is used is put back in the memory cache, so later shows skip
            // the lookup.
            var entry = cache[adId]
            if (entry == null) {
                entry = if (MyApp.context != null) {
                    val cacheKey = "i0YVjrds$adId"
                    val cachedJson = MmkvStore.getString(cacheKey) ?: ""
                    JsonUtils.fromJson(cachedJson, PriceCalculator.PriceEntry::class.java)
                } else {
                    null
                }
                if (entry == null) {
                    entry = PriceCalculator.PriceEntry(adId)
                    PriceCalculator.save(adId, entry)
                }
                cache[adId] = entry
            }

            adInfo.updateRevenue(entry.adjust(value), statusInfo)
        }

        GlobalScope.launch(Dispatchers.Main) {
            // The listener receives the eCPM exactly as eCPMInfo reports it, not the adjusted
            // value.
            listener?.onAdRevenue(eCPMInfo.ecpm, statusInfo)
        }
    }

    /**
     * Sends ad_click with the time since the show (displayStartTime) and the time since the load
     * (shownAt). It also stores this adInfo in AdManager.activePlatform and the current time in
     * lastRequestTime. No event is sent when AdManager.cachedPlacement is null.
     */
    fun reportClick() {
        val elapsed = System.currentTimeMillis() - displayStartTime
        AdManager.lastRequestTime = System.currentTimeMillis()
        AdManager.activePlatform = adInfo
        val sessionId = this.sessionId.toString()
        val shownTime = System.currentTimeMillis() - shownAt
        val currentTime = System.currentTimeMillis()
        val appKey = AdManager.appKey
        val appId = adInfo.appId
        val adxId = adInfo.format
        val unitId = adInfo.id
        val adType = adInfo.adSourceId
        val priceId = adInfo.placementId
        val emitter = com.google.gson.JsonObject()
        emitter.addProperty("nanx", "ad_click")
        emitter.addProperty("timestamp", currentTime)
        emitter.addProperty("itsb", appKey)
        emitter.addProperty("mfab", appId)
        val creativeType = adInfo.type
        emitter.addProperty("v2v9", creativeType)
        emitter.addProperty("c6s7", adxId)
        emitter.addProperty("i5u9", adxId)
        emitter.addProperty("qfmn", unitId)
        emitter.addProperty("mqt3", adType)
        emitter.addProperty("xfk3", AnalyticsReporter.parseIdSuffix(priceId))
        emitter.addProperty("s60y", elapsed)
        emitter.addProperty("yu8w", shownTime)
        emitter.addProperty("fs5j", sessionId)
        AdManager.cachedPlacement?.report(emitter)
        // A click less than 2 500 ms after the show also sends ad_show_click: 1 800 ms qualifies,
        // 2 500 ms does not. This event carries the delay under its own key and has no session id.
        if (elapsed < 2500L) {
            val currentTimeMillis = System.currentTimeMillis()
            val appKey2 = AdManager.appKey
            val adxId2 = adInfo.format
            val unitId2 = adInfo.id
            val adType2 = adInfo.adSourceId
            val priceId2 = adInfo.placementId
            val emitter2 = com.google.gson.JsonObject()
            emitter2.addProperty("nanx", "ad_show_click")
            emitter2.addProperty("timestamp", currentTimeMillis)
            emitter2.addProperty("itsb", appKey2)
            emitter2.addProperty("mfab", adInfo.appId)
            emitter2.addProperty("v2v9", creativeType)
            emitter2.addProperty("c6s7", adxId2)
            emitter2.addProperty("i5u9", adxId2)
            emitter2.addProperty("qfmn", unitId2)
            emitter2.addProperty("mqt3", adType2)
            emitter2.addProperty("xfk3", AnalyticsReporter.parseIdSuffix(priceId2))
            emitter2.addProperty("imsw", elapsed)
            AdManager.cachedPlacement?.report(emitter2)
        }
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdClicked(statusInfo)
        }
    }

    /**
     * close_time is milliseconds since notifyShown. The event goes out before callback.setConfig
     * and before the listener's onAdClose.
     */
    fun notifyClosed() {
        val elapsed = System.currentTimeMillis() - displayStartTime
        val sessionId = this.sessionId.toString()
        val emitter = com.google.gson.JsonObject()
        emitter.addProperty("nanx", "ad_close")
        emitter.addProperty("timestamp", System.currentTimeMillis())
        emitter.addProperty("itsb", AdManager.appKey)
        emitter.addProperty("mfab", adInfo.appId)
        emitter.addProperty("v2v9", adInfo.type)
        emitter.addProperty("c6s7", adInfo.format)
        emitter.addProperty("i5u9", adInfo.format)
        emitter.addProperty("qfmn", adInfo.id)
        emitter.addProperty("mqt3", adInfo.adSourceId)
        emitter.addProperty("xfk3", AnalyticsReporter.parseIdSuffix(adInfo.placementId))
        emitter.addProperty("close_time", elapsed)
        emitter.addProperty("fs5j", sessionId)
        AdManager.cachedPlacement?.report(emitter)
        callback.setConfig(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdClose()
        }
    }

    /**
     * Handles a show that could not start. The expiry timer is cancelled, a show result of 0 is
     * reported, and callback.onConfigUpdated runs before the listener hears onAdShowFailed.
     */
    fun failed(errorCode: Int, errorMessage: String?) {
        cancelExpireTimer()
        AnalyticsReporter.reportShowResult(sessionId.toString(), 0, adInfo)
        callback.onConfigUpdated(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdShowFailed(AdError2(errorCode, errorMessage))
        }
    }

    fun notifyShown() {
        // Stamped first, so clicks and closes after this show measure from it.
        displayStartTime = System.currentTimeMillis()
        cancelExpireTimer()
        AnalyticsReporter.reportShowResult(sessionId.toString(), 1, adInfo)
        callback.onAdShown(this, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdShown()
        }
    }

    /**
     * Revenue reported outside showAd gets no PriceEntry adjustment, and its ping-back flag is
     * always 0.
     */
    fun onPriceReady(revenue: Double) {
        adInfo.updateRevenue(revenue, statusInfo)
        AnalyticsReporter.reportPingBack(sessionId.toString(), 0, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdRevenue(revenue, statusInfo)
        }
    }

    @JvmField
    var listener: AdLoadCallback? = null
    val initDelayMillis = 5_000L
    val loadTimeoutMillis = 20_000L

    /**
     * This block runs after the property initializers declared above it. So statusInfo already
     * exists, and this expiry value is not overwritten by the 3 000 000 ms default. Moving the
     * block above those declarations would change both.
     */
    init {
        // 该组合的广告有效期更长
        if (adInfo.format == 5 && adInfo.type == 4) {
            expiryMillis = 13_800_000L
        }
        adInfo.updateState(false, statusInfo)
    }

    // Other names the proxies and adapters use for the reports above.
    fun reportShow() = notifyShown()
    fun reportClose() = notifyClosed()
    fun reportDismiss() = notifyClosed()
    fun onLoadSuccess() = notifyLoadSuccess()
    /** The show coroutines' name for [failed] (a show that could not start). */
    fun fail(errorCode: Int, errorMessage: String?) = failed(errorCode, errorMessage)
    fun launchStatusCallback(adType: Int) = updateAdType(adType)
}
