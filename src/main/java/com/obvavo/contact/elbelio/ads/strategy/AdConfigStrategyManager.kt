/*
 * Caches ad placement configs by id and decides which config a placement gets. Total device RAM is
 * measured once through ActivityManager and stored in KvStore. Below 3 GiB, every lookup returns a
 * "low_ad" config instead of the cache. injectStrategyNext rebuilds the cache on an IO coroutine
 * from the files under assets/ads. It then sets loaded and runs the queued listeners once on the
 * main thread, even when the load fails.
 */
package com.obvavo.contact.elbelio.ads.strategy

import app.tracking.AdConfig
import android.app.ActivityManager
import android.content.Context
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.KvStore
import android.os.Handler
import android.os.Looper
import java.util.ArrayList

/**
 * Shared mutable state: adCache is replaced on an IO thread by injectStrategyNext while peekAd
 * and loadAd read it from callers' threads; both sides lock on adCache.
 */
@Suppress("STATIC_FIELD_LEAK")
object AdConfigStrategyManager {
    /**
     * Set to true at the end of every reload, and also when launching the reload throws. It
     * therefore means a load was attempted, not that it succeeded.
     */
    @JvmField // 告诉 Java：把下面这些变量当做 Java 的静态变量 (static)
    var loaded = false

    @JvmField
    val adCache = hashMapOf<String, AdConfig>()
    /**
     * Each injectStrategyNext call cancels this job before starting a new one, so only the latest
     * reload keeps running.
     */
    @JvmField
    var strategyJob: Job? = null

    /**
     * Run once on the main looper after a reload, then cleared.
     */
    @JvmField
    val pendingListeners = ArrayList<() -> Unit>()
    /**
     * Each of these has loadAds called again at the start of every reload, before the assets scan.
     */
    @JvmField
    val pendingAds = ArrayList<AdConfig>()

    /**
     * 如果设备内存低于 3GB，返回低配广告槽位 low_ad；
     * 否则返回缓存中的配置，没有则为 null。
     */
    @JvmStatic
    fun peekAd(id: String): AdConfig? {
        var ramGb = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        // A stored value of 0.0 counts as not yet measured. The total memory in bytes is divided
        // by 2^30 and saved. Example: 4294967296 bytes gives 4.0.
        if (ramGb == 0.0) {
            val actManager = MyApp.instance
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            actManager.getMemoryInfo(memoryInfo)
            ramGb = memoryInfo.totalMem / 1.073741824E9

            KvStore.putDouble(ramGb, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        // Example: 2.0 GiB returns low_ad whatever id is asked. 4.0 GiB returns the cached config
        // or null.
        return if (ramGb < 3) AdConfig("low_ad") else synchronized(adCache) { adCache[id] }
    }

    @JvmStatic
    fun loadAd(id: String): AdConfig {
        // Any exception, including one from measuring RAM, falls back to a new default_ad config.
        return runCatching {
            var ramGb = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
            if (ramGb == 0.0) {
                val actManager = MyApp.instance
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                actManager.getMemoryInfo(memoryInfo)
                ramGb = memoryInfo.totalMem / 1.073741824E9

                KvStore.putDouble(ramGb, "KQZ7E27CxFqNlkI4LC9ck8")
            }
            if (ramGb < 3) AdConfig(
                "low_ad"
            ) else {
                // On a cache miss, a default_ad config is created and loadAds is called on it.
                // Unlike peekAd, this never returns null.
                synchronized(adCache) { adCache[id] }
                    ?: AdConfig("default_ad").apply { loadAds() }
            }
        }.getOrElse { AdConfig("default_ad") }
    }

    /**
     * 注入策略：重新加载广告配置
     */
    @JvmStatic
    fun injectStrategyNext(x: String) {
        runCatching {
            strategyJob?.cancel()
            strategyJob = MyApp.instance.appScope.launch(Dispatchers.IO) {
                var ramGb = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                if (ramGb == 0.0) {
                    val actManager = MyApp.instance
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    actManager.getMemoryInfo(memoryInfo)
                    ramGb = memoryInfo.totalMem / 1.073741824E9

                    KvStore.putDouble(ramGb, "KQZ7E27CxFqNlkI4LC9ck8")
                }
                // Low-RAM devices skip all loading but still mark loaded and run the listeners.
                if (ramGb < 3) {
                } else {
                    // 读取 assets/ads 下的配置文件，填充缓存
                    runCatching { pendingAds.forEach { it.loadAds() } }.exceptionOrNull()?.printStackTrace()

                    runCatching {
                        // The new configs are built first and then swapped into the cache under
                        // its lock, so readers never see a half-filled cache.
                        val fresh = HashMap<String, AdConfig>()
                        MyApp.instance.assets.list("ads")?.forEach {
                            // The file name minus ".txt" becomes the cache key. Example:
                            // "home.txt" is stored under "home".
                            val id = it.replace(".txt", "")
                            fresh[id] = AdConfig(id).apply { loadAds() }
                        }
                        synchronized(adCache) { adCache.clear(); adCache.putAll(fresh) }
                    }.exceptionOrNull()?.printStackTrace()
                }

                loaded = true

                // Listeners are posted to the main looper, so they run on the UI thread after the
                // IO work finishes.
                if (pendingListeners.isNotEmpty()) Handler(Looper.getMainLooper()).post { pendingListeners.forEach { it() }; pendingListeners.clear() }
            }
        }.onFailure {
            loaded = true
            if (pendingListeners.isNotEmpty()) Handler(Looper.getMainLooper()).post { pendingListeners.forEach { it() }; pendingListeners.clear() }
            it.printStackTrace()
        }
    }
}
