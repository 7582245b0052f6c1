package app.ads

import com.obvavo.contact.elbelio.MyApp

import json.JsonUtils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import fl.AdInfo
import fl.StatusInfo
import app.ads.AdEventListener
import il.AdInstance
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseAdController(
    val adInfo: AdInfo,
    val price: Double,
    val callback: AdCallback
) : AdInstance {

    fun loadAd() {
        val platformId = adInfo.platform
        val provider = AdProviderRegistry.getProvider(platformId)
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
                    if (
                        adInfo.platform == 20 &&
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
            // An already initialised provider requests at once; otherwise this callback waits in
            // the provider's list until initialisation finishes.
            if (provider.isSucceed()) {
                initCallback.onInitSuccess()
            } else {
                provider.callbacks.add(initCallback)
                val initializing = AdProvider.InitState.INITIALIZING
                // Only the first caller starts initialisation; later callers just queue their
                // callback while the state is INITIALIZING.
                if (provider.state != initializing) {
                    provider.state = initializing
                    try {
                        provider.initialize(ProviderInitListener(provider))
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        // A throwing initialize is reported as a failed init so the queued
                        // callbacks, this one included, still get onInitError.
                        provider.onInitFinished(false, throwable.message)
                    }
                }
            }
        }
    }

    val sessionId: UUID = UUID.randomUUID()

    val statusInfo = StatusInfo(
        adInfo.adId,
        adInfo.floorPrice,
        adInfo.adxId,
        adInfo.platform,
        adInfo.adType
    )

    var displayStartTime: Long = 0L

    var shownAt: Long = 0L

    var state: OmState = OmState.OM_NONE

    abstract fun loadWithParams(params: HashMap<String, Any?>)

    fun requestAd() {
        state = OmState.OM_PENDING
        val context = com.google.gson.internal.MyApp.context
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
        val params = hashMapOf<String, Any?>(
            "UHYvw3g3" to "",
            "WSsHfD0y" to ""
        )
        params["TKVVYWEi"] = ""
        val meta = adInfo.slotConfig
        if (meta != null) {
            val slotId = meta.slotId
            if (slotId != null) {
                params["UHYvw3g3"] = slotId
            }
        }
        if (price > 0.0) {
            // Price is rounded up to whole cents, e.g. 1.234 becomes 124; any positive price below
            // one cent becomes 1.
            val cents = kotlin.math.ceil(100 * price).toInt()
            params["WSsHfD0y"] = cents.toString()
            params["TKVVYWEi"] = price.toString()
        }
        if (adInfo.platform == 6) {
            params["ad_info"] = adInfo
        }
        val estimatedPrice = adInfo.placementId
        params["xfk3"] = estimatedPrice
        val strategy = AppInfo.findStrategy(estimatedPrice)
        params["strategy"] = strategy?.strategyId ?: "0"
        params["fs5j"] = sessionId.toString()
        loadWithParams(params)
        // The timeout is armed only when loadWithParams returned without settling the load; a
        // synchronous success or failure already moved state off OM_PENDING.
        if (state == OmState.OM_PENDING) {
            // 加载超时计时
            loadTimer?.cancel()
            loadTimer = null
            loadTimer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer thread, so the state check guards against a result
                        // that arrived just before the timeout fired.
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

    var expiryMillis: Long = 3_000_000L

    fun isLoaded(): Boolean = state == OmState.OM_SUCCESS

    open fun isExpired(): Boolean {
        val shownAtTime = shownAt
        // Never expires before a load has succeeded, since shownAt stays 0 until then.
        return shownAtTime > 0L &&
            System.currentTimeMillis() - shownAtTime >= expiryMillis
    }

    fun cancelExpireTimer() {
        expireTimer?.cancel()
        expireTimer = null
    }

    fun failPendingLoad(errorCode: Int, errorMessage: String?) {
        loadTimer?.cancel()
        loadTimer = null
        // Failing is a one-shot from OM_PENDING: a second failure, or one after success, only
        // cancels the timer and reports nothing.
        if (state == OmState.OM_PENDING) {
            val elapsed = (System.currentTimeMillis() - loadStartTime) / 1000L
            AnalyticsReporter.reportLoad(elapsed, 0, adInfo)
            state = OmState.OM_FAILED
            callback.onAdFailed(this, adInfo, errorCode, errorMessage)
        }
    }

    fun notifyLoadSuccess() {
        loadTimer?.cancel()
        loadTimer = null
        val elapsed = (System.currentTimeMillis() - loadStartTime) / 1000L
        AnalyticsReporter.reportLoad(elapsed, 1, adInfo)
        // shownAt starts the expiry clock used by isExpired, so it is stamped at load success
        // rather than at display.
        shownAt = System.currentTimeMillis()
        // A success while pending is the first ready event; any other state reports it as shown
        // instead.
        if (state == OmState.OM_PENDING) {
            state = OmState.OM_SUCCESS
            callback.onAdReady(this, adInfo)
        } else {
            state = OmState.OM_SUCCESS
            callback.onAdShown(this)
        }
    }

    fun notifyRewardCallback(rewardType: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onReward(rewardType)
        }
    }

    fun updateAdType(newAdType: Int) {
        adInfo.adType = newAdType
        statusInfo.adType = newAdType
        if (adInfo.adxId == 5 && newAdType == 4) {
            expiryMillis = 13_800_000L
        }
    }

    fun showAd(eCPMInfo: EcpmInfo) {
        // 更新广告物料类型到内部模型
        val adType = eCPMInfo.adType
        adInfo.adType = adType
        statusInfo.adType = adType
        adInfo.updateRevenue(eCPMInfo.value, statusInfo)
        val platform = adInfo.platform
        val sessionId = this.sessionId
        if (platform == 4 && adInfo.isBidding) {
            AnalyticsReporter.notifyAoPlaceholderSuccess(sessionId.toString(), 1, adInfo)
        } else {
            AnalyticsReporter.notifyAoPlaceholderSuccess(sessionId.toString(), 0, adInfo)
        }

        // 用缓存的价格条目修正收益
        if (platform == 4 && eCPMInfo.adType == 4) {
            val value = eCPMInfo.value
            val cache = PriceCalculator.cache
            val adId = adInfo.adId
            // Lookup order is the in-memory cache, then the stored JSON, then a fresh entry that
            // is saved, so later calls skip storage.
            var entry = cache[adId]
            if (entry == null) {
                entry = if (com.google.gson.internal.MyApp.context != null) {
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

            // Replaces the revenue recorded above with the cached entry's adjusted value.
            adInfo.updateRevenue(entry.adjust(value), statusInfo)
        }

        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdPaid(eCPMInfo)
        }
    }

    fun notifyDataLoaded() {
        val elapsed = System.currentTimeMillis() - displayStartTime
        AppInfo.lastAdShowTime = System.currentTimeMillis()
        AppInfo.currentAdImpressionInfo = adInfo
        val sessionId = this.sessionId.toString()
        val shownTime = System.currentTimeMillis() - shownAt
        val currentTime = System.currentTimeMillis()
        val appKey = AppInfo.appKey
        val appId = adInfo.appId
        val adxId = adInfo.adxId
        val unitId = adInfo.unitId
        val adType = adInfo.adType
        val priceId = adInfo.placementId
        val emitter = com.google.gson.JsonObject()
        emitter.addProperty("nanx", "ad_click")
        emitter.addProperty("timestamp", currentTime)
        emitter.addProperty("itsb", appKey)
        emitter.addProperty("mfab", appId)
        val creativeType = adInfo.platform
        emitter.addProperty("v2v9", creativeType)
        emitter.addProperty("c6s7", adxId)
        emitter.addProperty("i5u9", adxId)
        emitter.addProperty("qfmn", unitId)
        emitter.addProperty("mqt3", adType)
        emitter.addProperty("xfk3", AnalyticsReporter.reportCode(priceId))
        emitter.addProperty("s60y", elapsed)
        emitter.addProperty("yu8w", shownTime)
        emitter.addProperty("fs5j", sessionId)
        AppInfo.eventTracker?.track(emitter)
        // A second event is sent only when the click comes within 2.5 seconds of display.
        if (elapsed < 2500L) {
            val currentTimeMillis = System.currentTimeMillis()
            val appKey2 = AppInfo.appKey
            val adxId2 = adInfo.adxId
            val unitId2 = adInfo.unitId
            val adType2 = adInfo.adType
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
            emitter2.addProperty("xfk3", AnalyticsReporter.reportCode(priceId2))
            emitter2.addProperty("imsw", elapsed)
            AppInfo.eventTracker?.track(emitter2)
        }
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdClicked()
        }
    }

    fun notifyClosed() {
        val elapsed = System.currentTimeMillis() - displayStartTime
        val sessionId = this.sessionId.toString()
        val emitter = com.google.gson.JsonObject()
        emitter.addProperty("nanx", "ad_close")
        emitter.addProperty("timestamp", System.currentTimeMillis())
        emitter.addProperty("itsb", AppInfo.appKey)
        emitter.addProperty("mfab", adInfo.appId)
        emitter.addProperty("v2v9", adInfo.platform)
        emitter.addProperty("c6s7", adInfo.adxId)
        emitter.addProperty("i5u9", adInfo.adxId)
        emitter.addProperty("qfmn", adInfo.unitId)
        emitter.addProperty("mqt3", adInfo.adType)
        emitter.addProperty("xfk3", AnalyticsReporter.reportCode(adInfo.placementId))
        emitter.addProperty("close_time", elapsed)
        emitter.addProperty("fs5j", sessionId)
        AppInfo.eventTracker?.track(emitter)
        callback.onAdClosed(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdClosed()
        }
    }

    fun notifyLoaded(errorCode: Int, errorMessage: String?) {
        cancelExpireTimer()
        AnalyticsReporter.notifyAdLoadResult(sessionId.toString(), 0, adInfo)
        callback.onAdLoaded(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdShowFailed(errorCode, errorMessage)
        }
    }

    fun notifyShown() {
        displayStartTime = System.currentTimeMillis()
        cancelExpireTimer()
        AnalyticsReporter.notifyAdLoadResult(sessionId.toString(), 1, adInfo)
        callback.onAdImpression(this, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdShown()
        }
    }

    fun reportSuccess(revenue: Double) {
        adInfo.updateRevenue(revenue, statusInfo)
        AnalyticsReporter.notifyAoPlaceholderSuccess(sessionId.toString(), 0, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            listener?.onAdRevenue(revenue)
        }
    }

    var listener: AdEventListener? = null
    val initDelayMillis = 5_000L
    val loadTimeoutMillis = 20_000L

    init {
        // 该组合的广告有效期更长
        if (adInfo.adxId == 5 && adInfo.platform == 4) {
            // 13,800,000 ms is 230 minutes, against the default 3,000,000 ms, 50 minutes.
            expiryMillis = 13_800_000L
        }
        adInfo.updateState(false, statusInfo)
    }
}
