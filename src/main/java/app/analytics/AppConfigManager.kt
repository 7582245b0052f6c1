package app.analytics

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import app.network.model.MarkStats
import app.pricing.util.ConfigResponse2
import json.JsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject

object AppConfigManager {
    /**
     * Set by isFeatureEnabled and fetchConfig. While it is null, readers fall back to parsing the
     * stored JSON.
     */
    internal var cachedConfig: ConfigResponse2? = null
    /**
     * Starts with the built-in default, so baseUrl has a value before fetchConfig posts one.
     * postValue updates it later on the main thread, so a read made just after a post may still
     * return the old URL.
     */
    private val _baseUrl = MutableLiveData("https://static.app.example")
    @get:JvmName("baseUrlValue")
    val baseUrl: String? get() = _baseUrl.value

    /** [baseUrl] as the list and download code call it. */
    @JvmStatic
    fun getBaseUrl(): String? = baseUrl

    /**
     * Uses the in-memory config first. Otherwise it parses the stored JSON and caches it, so later
     * calls skip the store. Missing, empty or unparsable data, or a null flag, count as disabled,
     * and only a flag of exactly 1 enables the feature.
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        val cached = cachedConfig
        if (cached != null) return cached.featureFlag == 1
        
        // Load from store if no config is cached
        val json = KvStore.getString("AeZvkkohD8RHb9Nd", "")
        if (StringUtils.isEmpty(json)) return false
        
        try {
            val config = JsonUtils.fromJson(json, ConfigResponse2::class.java)
            cachedConfig = config
            val flagVal = config?.featureFlag
            return (if(config != null && flagVal != null) flagVal else 0) == 1
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Reads the same stored JSON as isFeatureEnabled but never sets cachedConfig, so each call
     * parses it again. It returns null on empty data or a parse failure.
     */
    fun loadCachedConfig(): ConfigResponse2? {
        try {
            val json = KvStore.getString("AeZvkkohD8RHb9Nd", "")
            if (!TextUtils.isEmpty(json)) {
                return JsonUtils.gson().fromJson(json, ConfigResponse2::class.java)
            }
        } catch (e: Throwable) {
            e.message
        }
        return null
    }

    /** [maxCount] as the call-end screens call it: calls shorter than this many seconds count as short. */
    fun getMaxCount(): Int = maxCount

    fun shortCallThreshold(): Int = maxCount

    /**
     * A cached maxCount of 8 gives 8, while no stored config or a null maxCount gives 5. Until
     * something fills cachedConfig, every read goes back to the store through loadCachedConfig.
     */
    @get:JvmName("maxCountValue")
    val maxCount: Int
        get() {
            val cfg = cachedConfig ?: loadCachedConfig()
            val countVal = cfg?.maxCount
            return if(cfg != null && countVal != null) countVal else 5 // Default 5 if no config
        }
    
    /**
     * First posts the stored base URL so callers can use it before the network answers, then
     * requests a fresh config. Any failure, including a non-zero code, is recorded to Crashlytics
     * and leaves the earlier URL, cache and stored JSON as they were.
     */
    suspend fun fetchConfig() {
        val defaultUrl = "https://static.app.example"
        // Try to load persisted base URL to apply early
        val cached = loadCachedConfig()
        if (cached != null) {
            // A stored config with no base URL falls back to the default.
            val cachedUrl: String = cached.baseUrl ?: defaultUrl
            if (!StringUtils.isEmpty(cachedUrl)) {
                _baseUrl.postValue(cachedUrl)
            }
        }
        
        val appApi = ApiHolder.appApi
        
        try {
            val requestPacket = JsonObject()
            
            val response = appApi.getConfig(requestPacket)
            val body = response?.data
            // Needs both code 0 and non-null data. Otherwise the ApiException carries the server
            // message to the outer catch.
            if (response?.code == 0 && body != null) {
                    val cfg = body
                    try {
                        val bu = cfg.baseUrl
                        val baseUrl: String = if(bu != null) bu else "https://static.app.example"
                        if (!StringUtils.isEmpty(baseUrl)) {
                            _baseUrl.postValue(baseUrl)
                        }
                        // Set before persisting, so if serialization throws, the new config is
                        // still used in memory even though the store keeps the old JSON.
                        cachedConfig = cfg
                        
                        // Persist JSON
                        val json = JsonUtils.gson().toJson(cfg)
                        KvStore.putString("AeZvkkohD8RHb9Nd", json)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
            } else {
                throw ApiException(response?.message)
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /** [fetchTelNoMarkData] under the name the reward task uses. */
    suspend fun fetchRemoteConfig(onComplete: (() -> Unit)?) = fetchTelNoMarkData(onComplete)

    /**
     * Stores the mark stats only when the call returns code 0 with data. Errors are swallowed and
     * the previously stored stats stay. onComplete runs in every case, after any write.
     */
    suspend fun fetchTelNoMarkData(onComplete: (() -> Unit)?) {
        var stats: MarkStats? = null
        try {
            val contactApi = ApiHolder.contactApi
            val requestPacket = JsonObject()
            
            val response = contactApi.getTelNoMarkData(requestPacket)
            val body = response?.data
            if (response?.code == 0 && body != null) {
                    stats = body
            } else {
                throw ApiException(response?.message)
            }
        } catch (t: Throwable) {
            t.message
        }
        if (stats != null) {
            val json = JsonUtils.gson().toJson(stats)
            KvStore.putString("mark_status_data", json)
        }
        onComplete?.invoke()
    }
}
