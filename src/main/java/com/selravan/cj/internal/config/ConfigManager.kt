/*
 * Fetches an ad configuration from a remote API, keeps a merged copy of it encrypted in key-value
 * storage, and turns its entries into the ConfigHolder that other code reads from config.
 * refreshConfig runs one cycle: it posts a request built from the saved per-type update times,
 * mergeAndSave folds the reply into savedConfig and persists it, and applyConfig decrypts and
 * parses each entry. scheduleUpdate queues UpdateWorker, which refreshes and then queues its next
 * run, so updates repeat about six hours after the last recorded fetch time.
 */
package com.selravan.cj.internal.config

import app.ads.AdConfigResponse
import app.ads.AdPlatform
import app.ads.AdUnitList
import app.ads.AdUnitList2
import app.ads.AesCrypto
import app.ads.ApiService
import app.ads.ConfigHolder
import app.ads.ConfigParser
import app.ads.ConfigRecord
import app.ads.InTestConfig
import app.ads.KvStore
import app.ads.LayoutPlan
import app.ads.Payload
import app.ads.RemoteConfig2
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

object ConfigManager {
    internal val gson: Lazy<Gson> = lazy { Gson() }

    /**
     * Replaced whole by applyConfig, or set to null when an enabled reply carries no ad types; its
     * parts also serve as a cache, checked against each entry's updateTime.
     */
    @JvmField
    var config: ConfigHolder? = null

    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * The merged copy of every entry received so far; its per-type update times go into each
     * request that buildRequest makes.
     */
    internal var savedConfig: AdConfigResponse? = null
    private var api: ApiService? = null
    private var workManager: WorkManager? = null

    /**
     * Counts attempts since the last enabled reply. It is raised before each attempt, so a reply
     * that is not enabled and a thrown error both count.
     */
    private var failureCount = 0

    suspend fun refreshConfig() {
        failureCount++
        try {
            if (api == null) {
                api = ApiService.create()
            }
            val response = api?.postInit(buildRequest())

            // Only an enabled reply resets the counter and records the fetch time that
            // scheduleUpdate measures its six-hour delay from.
            if (response?.enabled == true) {
                failureCount = 0
                try {
                    checkNotNull(KvStore.getMmkv()).encode("3S3Kpz8Rxersn", System.currentTimeMillis())
                } catch (ignored: Exception) {
                }
                val configResponse = response.config
                // A reply without ad types clears the in-memory config and the stored copy and
                // returns before the failure check; savedConfig itself is left unchanged.
                if (configResponse == null || configResponse.adTypes.isNullOrEmpty()) {
                    config = null
                    if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                        try {
                            checkNotNull(KvStore.getMmkv()).encode("3S3Kpz8Rxe", "")
                        } catch (ignore: Throwable) {
                        }
                    }
                    return
                }

                // applyConfig reads only this reply's entries, so a type missing from the reply
                // drops out of config even though it stays in savedConfig.
                mergeAndSave(configResponse)
                applyConfig(configResponse)
            }
        } catch (ignored: Throwable) {
        }
        // After three attempts without an enabled reply, the current time is stored as the fetch
        // time anyway, so the next update waits the full six hours instead of the 15-second
        // minimum.
        if (failureCount >= 3) {
            try {
                checkNotNull(KvStore.getMmkv()).encode("3S3Kpz8Rxersn", System.currentTimeMillis())
            } catch (ignored: Exception) {
            }
            failureCount = 0
        }
    }

    /**
     * Adds to the given list when it holds 1, then returns a de-duplicated copy in first-seen
     * order: [1, 3, 11] becomes [1, 3, 11, 11], then [1, 3, 11]. Callers pass a fresh copy, so the
     * entry's own list is untouched.
     */
    private fun normalizeAdTypes(ids: ArrayList<Int>?): List<Int?>? {
        if (ids == null) return null
        // A banner entry (1) also brings in type 11
        if (ids.contains(1)) {
            ids.add(11)
        }
        return ids.distinct()
    }


    /**
     * With cancelPending true, every queued UpdateWorker is dropped first, so repeated calls leave
     * a single pending run.
     */
    fun scheduleUpdate(context: Context, cancelPending: Boolean = true) {
        workManager = WorkManager.getInstance(context)
        if (cancelPending) workManager?.cancelAllWorkByTag(UpdateWorker::class.java.name)
        // A missing store or key reads as 0, which makes the computed delay negative, so it clamps
        // to 15 seconds.
        val lastFetchTime = try {
            checkNotNull(KvStore.getMmkv()).decodeLong("3S3Kpz8Rxersn", 0L)
        } catch (ignored: Exception) {
            0L
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The delay is 21,600,000 ms (six hours) after the last fetch, but at least 15 seconds: a
        // fetch two hours ago gives a four-hour wait.
        val delay = (lastFetchTime + 6 * 60 * 60 * 1000 - System.currentTimeMillis()).coerceAtLeast(
            15_000L
        )
        val workRequest = OneTimeWorkRequest
            .Builder(UpdateWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        workManager?.enqueue(workRequest)
    }

    /**
     * The first load, launched once by the ad service's init: the cached config, a refresh when it
     * is stale, then the periodic updates ([CacheLoader.load]).
     */
    class LoadConfigTask(
        private val context: Context,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CacheLoader.load(context)
    }

    /**
     * Blocks the worker thread until the refresh finishes. When the key-value store is not ready,
     * both the refresh and the rescheduling are skipped, which ends the update chain until
     * scheduleUpdate is called again.
     */
    class UpdateWorker(
        context: Context,
        workerParams: WorkerParameters,
    ) : Worker(context, workerParams) {
        override fun doWork(): Result {
            runBlocking {
                if (KvStore.initialized.get() && KvStore.getMmkv() != null) {
                    refreshConfig()
                    // This running worker carries the tag too, so it must not cancel by it.
                    scheduleUpdate(applicationContext, false)
                }
            }
            // Success is reported whatever the refresh did, so WorkManager never retries;
            // repetition comes only from the re-enqueue above.
            return Result.success()
        }
    }

    /**
     * Picks a part by entry version: 4 parser, 11 units, 26 layout, 22 adUnits. A part of the
     * current config is reused when its timestamp equals the entry's updateTime. Otherwise the
     * rule is decrypted and parsed.
     */
    fun applyConfig(adConfig: AdConfigResponse) {
        var parser: ConfigParser? = null
        var remoteConfig: AdUnitList2? = null
        var roundedView: LayoutPlan? = null
        var switches: AdUnitList? = null
        // Each entry has its own try, so a throwing entry leaves its variable as an earlier entry
        // set it while the others still load.
        adConfig.adTypes?.forEach { item ->
            try {
                // An entry without a rule leaves the value set by an earlier entry in place
                when (item.version) {
                    4 -> {
                        // Reuse skips decryption and also the RemoteConfig2.init call below.
                        parser = config?.parser?.takeIf { item.updateTime == it.timestamp }
                            ?: (item.rule ?: return@forEach).let { data ->
                                val decrypted = AesCrypto.decryptAes(data)
                                val obj = JSONObject(decrypted)
                                // A non-blank pp field is passed to RemoteConfig2.init before
                                // parsing. Malformed JSON throws here and drops the entry.
                                obj.optString("pp", "")
                                    .takeIf { it.isNotBlank() }
                                    ?.also { RemoteConfig2.init(it) }
                                ConfigParser.parse(decrypted)?.apply {
                                    ids = normalizeAdTypes(item.inTestAdTypes?.let { ArrayList(it) })
                                    timestamp = item.updateTime
                                }
                            }
                    }

                    11 -> {
                        // The Gson result is kept only with both units and bidders present.
                        // Otherwise it yields null and overwrites any earlier value, unlike a
                        // missing rule.
                        remoteConfig = config?.units?.takeIf { item.updateTime == it.timestamp }
                            ?: (item.rule ?: return@forEach).let {
                                AesCrypto.decryptAes(it)
                                    .let { d -> gson.value.fromJson(d, AdUnitList2::class.java) }
                                    .takeIf { config -> config.units != null && config.bidders != null }
                                    ?.also { it1 ->
                                        it1.ids =
                                            normalizeAdTypes(item.inTestAdTypes?.let { ArrayList(it) })
                                        it1.timestamp = item.updateTime
                                        it1.token?.let { t -> RemoteConfig2.init(t) }
                                    }
                            }
                    }

                    26 -> {
                        // Needs groups plus at least one of the two item lists.
                        roundedView = config?.layout?.takeIf { item.updateTime == it.timestamp }
                            ?: (item.rule ?: return@forEach).let {
                                AesCrypto.decryptAes(it)
                                    .let { d -> gson.value.fromJson(d, LayoutPlan::class.java) }
                                    .takeIf { (it.secondaryItems != null || it.primaryItems != null) && it.groups != null }
                                    ?.also { it1 ->
                                        it1.ids =
                                            normalizeAdTypes(item.inTestAdTypes?.let { ArrayList(it) })
                                        it1.timestamp = item.updateTime
                                    }
                            }
                    }

                    22 -> {
                        // Accepted when either item list is present.
                        switches = config?.adUnits?.takeIf { item.updateTime == it.timestamp }
                            ?: (item.rule ?: return@forEach).let {
                                AesCrypto.decryptAes(it)
                                    .let { decrypted ->
                                        gson.value.fromJson(decrypted, AdUnitList::class.java)
                                    }
                                    .takeIf { adUnitList -> adUnitList.secondaryItems != null || adUnitList.primaryItems != null }
                                    ?.also { adUnitList ->
                                        adUnitList.ids =
                                            normalizeAdTypes(item.inTestAdTypes?.let { ArrayList(it) })
                                        adUnitList.timestamp = item.updateTime
                                    }
                            }
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
        // If no part was produced, the previous config stays in place rather than being replaced
        // with an empty holder.
        if (parser != null || remoteConfig != null || roundedView != null || switches != null) {
            config = ConfigHolder(
                units = remoteConfig,
                parser = parser,
                layout = roundedView,
                adUnits = switches
            )
        }
    }

    /**
     * Merges by version. A known version whose updateTime differs takes the new rule, time and
     * test types in place, which mutates objects shared with the old savedConfig. An unknown
     * version is appended, and one with an equal time is left as it was.
     */
    private fun mergeAndSave(adConfig: AdConfigResponse) {
        val mergedList = mutableListOf<InTestConfig>()
        savedConfig?.adTypes?.let { mergedList.addAll(it) }
        adConfig.adTypes?.forEach { newItem ->
            val existing = mergedList.find { it.version == newItem.version }
            if (existing != null) {
                if (existing.updateTime != newItem.updateTime) {
                    existing.rule = newItem.rule
                    existing.updateTime = newItem.updateTime
                    existing.inTestAdTypes = newItem.inTestAdTypes
                }
            } else {
                mergedList.add(newItem)
            }
        }
        savedConfig = AdConfigResponse(mergedList)
        saveToStorage(gson.value.toJson(savedConfig))
    }

    private fun saveToStorage(data: String) {
        // Any exception here is not caught locally. It reaches refreshConfig's catch after
        // savedConfig was replaced, so applyConfig is skipped for that reply.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec("2o0L1KnWhoGv5_k&".toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec("ZnQj4byyWY29&_E2".toByteArray(Charsets.UTF_8))
        )
        // With a fixed key and IV, equal input always gives the same Base64 text, with no line
        // breaks.
        val encrypted = Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        if (encrypted.isNotEmpty()) {
            if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                try {
                    checkNotNull(KvStore.getMmkv()).encode("3S3Kpz8Rxe", encrypted)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * Builds one record per AdPlatform entry, with its RemoteConfig2 priority (default 1) and the
     * saved updateTime for its code. That time is 0 when nothing is saved, as before the first
     * successful fetch.
     */
    private fun buildRequest() = Payload(
        adTypes = AdPlatform.entries.toTypedArray().map { platform ->
            ConfigRecord(
                version = platform.code,
                weight = RemoteConfig2.priorities[platform] ?: 1,
                updateTime = savedConfig?.adTypes?.find { it.version == platform.code }?.updateTime
                    ?: 0L
            )
        }
    )

}
