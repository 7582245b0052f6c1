/*
 * Builds the ad placement setup from a JSON config that comes from MMKV, from a bundled asset, or
 * from a remote API, and hands it to the ad pools and the TradPlus SDK. loadAndNotify is the entry
 * point: under a lock on pendingCallbacks it queues the caller's callback and loads the cached
 * config, falling back to the asset. If placements exist it may start a refresh and then runs
 * every queued callback; otherwise it starts a remote fetch and leaves them queued. parseConfig
 * maps AdConfig into an AdRequestBundle and also sets AdManager fields from decrypted group names.
 * applyConfig rebuilds placementsByTag and the per-id tag map from that bundle.
 */
package app.ads

import android.content.Context
import android.util.Base64
import app.ads.model.AdInfo
import app.ads.model.AdRequestBundle
import app.ads.model.AdRequestBundle.AdRequest2
import com.google.gson.Gson
import com.tradplus.ads.open.TradPlusSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AdConfigManager {

    /**
     * Queued in pendingCallbacks by loadAndNotify and run there once placements are available.
     */
    fun interface Callback { fun run() }

    /**
     * Keyed by layer tag and refilled from scratch by applyConfig; whether it is empty decides if
     * loadAndNotify runs the callbacks or fetches.
     */
    val placementsByTag = HashMap<String, AdRequest2>()
    /**
     * Created on the first fetchRemote call and reused by every later call.
     */
    var api: ApiService? = null
    /**
     * While this is empty, loadFromAssets returns without reading anything.
     */
    var assetFile = ""
    /**
     * Holds Callback objects and also serves as the lock that serializes loadAndNotify.
     */
    val pendingCallbacks = ConcurrentLinkedQueue<Any>()
    /**
     * Set by the compareAndSet in fetchRemote, so a second fetch is not started until the flag is
     * cleared again.
     */
    @Volatile
    var loading = AtomicBoolean(false)

    /**
     * "data1" holds the app version the cached JSON in "data0" was stored for. For example, a
     * saved "1.2" against a current "1.3" skips the cache and reads the asset instead.
     */
    fun loadCached(context: Context) {
        if (DeviceInfo.appVersionName.isEmpty()) DeviceInfo.loadAppVersion(context)
        val current = DeviceInfo.appVersionName
        val savedVersion = MmkvStore.getString("data1") ?: ""
        if (savedVersion != current) { loadFromAssets(context); return }

        val raw = MmkvStore.getString("data0") ?: ""
        // A parse failure becomes null, and a config without layers also falls back to the asset
        // file.
        val cfg = try { GsonHolder.GSON.fromJson(raw, AdConfig::class.java) } catch (e: Exception) { null }
        val lay = if (cfg != null && cfg.payload != null) cfg.payload.layers else null
        if (lay == null) loadFromAssets(context)
        else applyConfig(parseConfig(cfg))
    }

    /**
     * Returns silently when there is no asset name or context. Exceptions from opening, parsing or
     * applying are swallowed after the reader is closed, and other Throwables are rethrown after
     * closing.
     */
    fun loadFromAssets(context: Context?) {
        if (assetFile.isEmpty() || context == null) return
        var reader: InputStreamReader? = null
        try {
            reader = InputStreamReader(context.assets.open(assetFile))
            val cfg = GsonHolder.GSON.fromJson(reader, AdConfig::class.java)
            applyConfig(parseConfig(cfg))
        } catch (e: Exception) {
            reader?.close()
            return
        } catch (t: Throwable) {
            reader?.close()
            throw t
        }
        reader?.close()
    }

    /**
     * Callbacks run synchronously on the caller's thread while the lock is held. When nothing
     * could be loaded, fetchRemote is called with retry true, and the callback stays queued until
     * a later call drains the queue.
     */
    fun loadAndNotify(context: Context, cb: Callback?) {
        synchronized(pendingCallbacks) {
            if (cb != null) pendingCallbacks.add(cb)
            if (placementsByTag.isEmpty()) loadCached(context)
            if (placementsByTag.isNotEmpty()) {
                // A due refresh does not hold back the callbacks; they still run with the
                // placements already loaded.
                if (needsRefresh(context)) {
                    // In debug mode, during minute 0 of each hour, delayedRetry is launched on the
                    // IO dispatcher in place of a direct fetch.
                    if (AdManager.debugMode && Calendar.getInstance()[Calendar.MINUTE] == 0) {
                        GlobalScope.launch(Dispatchers.IO) { delayedRetry(context) }
                    } else {
                        fetchRemote(context, false)
                    }
                }
                var next: Any? = null
                // Polls until the queue is empty, casting each entry to Callback.
                while (pendingCallbacks.poll().also { next = it } != null) (next as Callback).run()
            } else {
                fetchRemote(context, true)
            }
        }
    }

    /**
     * A null or empty request list only clears the map, leaving the pool maps and the SDK setting
     * as they were.
     */
    fun applyConfig(res: AdRequestBundle) {
        val requests = res.requests
        if (requests == null) { placementsByTag.clear() }
        else if (requests.isEmpty()) { placementsByTag.clear() }
        else {
            val closed = ArrayList<String>()
            placementsByTag.clear()
            // Maps each ad id to the tags of the layers that contain it, without repeats. For
            // example, id "a" in layers "x" and "y" gives ["x", "y"]. The same map instance is
            // later given to all six pools.
            val packageMap = HashMap<String, MutableList<String>>()
            for (r in requests) {
                val infos = r.infos
                val tag = r.tag
                if (infos != null && infos.isNotEmpty()) {
                    for (info in infos) {
                        val id = info.id
                        val pkg = packageMap[id] ?: ArrayList<String>().also { packageMap[id] = it }
                        if (!pkg.contains(tag)) pkg.add(tag)
                        // Each info records the tag and minCount of its layer.
                        info.groupName = tag
                        info.groupSort = r.minCount
                        // For type 4, a price from PriceCalculator is kept only when it is above
                        // 1e-9. MetricStore errors are printed and do not stop the loop.
                        if (info.type == 4) {
                            val p = PriceCalculator.calculate(id)
                            if (p > 1e-9) {
                                info.price = p
                                if (info.isBidding) info.shouldRefresh
                            }
                            try { MetricStore.load(id) } catch (t: Throwable) { t.printStackTrace() }
                        }
                        // Ids of type 22 are collected once each and passed to the SDK under
                        // "autoload_close".
                        if (info.type == 22 && !closed.contains(id)) closed.add(id)
                    }
                }
                // A later layer with the same tag replaces an earlier one.
                placementsByTag[tag] = r
            }
            TradPlusSdk.setSettingDataParam(Collections.singletonMap("autoload_close", closed))
            AdPools.bannerPool.placementMap = packageMap
            AdPools.interstitialPool.placementMap = packageMap
            AdPools.rewardedPool.placementMap = packageMap
            AdPools.nativePool.placementMap = packageMap
            AdPools.splashPool.placementMap = packageMap
            AdPools.openPool.placementMap = packageMap
        }
    }

    /**
     * The client signs requests before logging them, and the logger passed to
     * HttpLoggingInterceptor discards its lines. Timeouts are 10 s to connect and 25 s for reads
     * and writes.
     */
    fun fetchRemote(context: Context, retry: Boolean) {
        if (api == null) {
            val interceptor = HttpLoggingInterceptor { }.apply { level = HttpLoggingInterceptor.Level.BODY }
            val client = OkHttpClient.Builder().addInterceptor(RequestSignInterceptor()).addInterceptor(interceptor).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(25L, TimeUnit.SECONDS).writeTimeout(25L, TimeUnit.SECONDS).build()
            api = Retrofit.Builder().baseUrl(AdManager.countryCode).client(client).addConverterFactory(GsonConverterFactory.create(GsonHolder.GSON)).build().create(ApiService::class.java)
        }
        // Only a caller that flips the flag from false to true launches the IO job. The flag is
        // reset here only if launching throws.
        if (loading.compareAndSet(false, true)) {
            try {
                GlobalScope.launch(Dispatchers.IO) { saveBidCache(context, retry) }
            } catch (t: Throwable) {
                // если что-то пошло не так в старте корутины — отпускаем флаг
                loading.set(false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun parseConfig(config: AdConfig?): AdRequestBundle {
            val adRequestBundle = AdRequestBundle()
            if (config != null) {
                val list = ArrayList<AdRequest2>()
                val payload = config.payload
                if (payload?.layers != null) {
                    for (layer in payload.layers) {
                        val list2 = ArrayList<AdInfo>()
                        layer.settings?.let { settings ->
                            for (set in settings) {
                                val type = when {
                                    set.priority == 40102 -> 1
                                    set.priority == 40103 -> 2
                                    else -> 0
                                }
                                list2.add(AdInfo(
                                    id = set.label,
                                    expiryMillis = set.expiryMillis * 1L,
                                    type = set.batchSize,
                                    shouldRefresh = set.maxRetries == 1,
                                    isPaid = set.retryDelay == 1,
                                    isEnabled = set.priority == 110101,
                                    format = type,
                                    weight = set.weight,
                                    minRandomDelayMillis = config.payload?.defaults?.ratio ?: 1.0))
                            }
                        }
                        // A maxCount of zero or below becomes 1; for example, 0 gives 1 and 3
                        // stays 3.
                        val count = if (layer.maxCount > 0) layer.maxCount else 1
                        list.add(AdRequest2(layer.tag, count, layer.minCount, list2.toList(), layer.limit))
                    }
                    adRequestBundle.requests = list.toList()
                }
                // Each group name is decrypted and split on '#', and only the exact part count is
                // accepted. sortOrder 26 needs two parts, while 6 and 22 need one. A failed
                // decryption gives null, so no field is set.
                if (config.payload?.groups != null) {
                    for (group in config.payload.groups) {
                        if (group.sortOrder == 26) {
                            val decrypted = decrypt(group.name)
                            val strs = decrypted?.split("#")
                            if (strs?.size == 2) {
                                AdManager.bannerConfig = InitInfo(strs[0], strs[1], AdManager.sessionToken)
                            }
                        } else if (group.sortOrder == 6) {
                            val decrypted = decrypt(group.name)
                            val strs = decrypted?.split("#")
                            if (strs?.size == 1) {
                                AdManager.interstitialCache = ResultReporter(strs[0])
                            }
                        } else if (group.sortOrder == 22) {
                            val decrypted = decrypt(group.name)
                            val strs = decrypted?.split("#")
                            if (strs?.size == 1) AdManager.rewardConfig = ConfigKey(strs[0])
                        } else if (group.sortOrder == 20) {
                            val decrypted = decrypt(group.name)
                            val strs = decrypted?.split("#")
                            if (strs?.size == 1) {
                                strs[0]
                                AdManager.appId
                            }
                        }
                    }
                }
            }
            return adRequestBundle
        }

        @JvmStatic
        fun decrypt(s: String): String? {
            return try {
                val decodedBytes = Base64.decode(s, Base64.DEFAULT)
                val k = "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8)
                val iv = "YOUR_AES_IV_16B_".toByteArray(Charsets.UTF_8)
                val keySpec = SecretKeySpec(k, "AES")
                val ivSpec = IvParameterSpec(iv)
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                String(cipher.doFinal(decodedBytes), Charsets.UTF_8)
            } catch (e: Exception) { e.printStackTrace(); null }
        }

        @JvmStatic
        fun needsRefresh(context: Context): Boolean {
            if (DeviceInfo.appVersionName.isEmpty()) DeviceInfo.loadAppVersion(context)
            val current = DeviceInfo.appVersionName
            val savedVersion = MmkvStore.getString("data1")
            val versionName = savedVersion ?: ""
            val sameVersion = versionName == current
            var window = 0L
            try { window = MmkvStore.getStore()!!.decodeLong("data2", 0L) } catch (e: Exception) { }
            return !sameVersion || System.currentTimeMillis() - window > 3 * 60 * 60 * 1000L
        }
    }
}
