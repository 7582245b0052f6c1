/*
 * Keeps the mark-type configuration cached in KvStore, tagged with the language it was built for.
 * loadMarkConfig reads the bundled mark.json asset, swaps each item's typeName for the saved
 * language's translation and stores the result. syncMarks fetches the list from markApi and stores
 * that instead, with a fetch timestamp. If the request fails, it falls back to the asset only when
 * the cached copy is missing or belongs to another language. saveRemark hands marks to
 * SpamDataSync.
 */
package app.analytics

import app.logging.KvStore
import app.net.ApiException
import app.net.ApiResponse
import app.network.model.BlockTypeResponse
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.JsonObject
import app.api.ApiHolder
import java.io.BufferedReader
import java.io.InputStreamReader
import json.JsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics as Crashlytics

object RemarkRepository {
    @JvmField
    var initialized = false
    @JvmField
    val languageSource = SignInObserver()

    object LanguageSync {
        suspend fun run() = syncMarks()

    }

    @JvmStatic
    fun loadMarkConfig() {
        // Stays null when opening, reading or parsing the asset fails, or when its list is empty;
        // that case sends a Crashlytics report and leaves the cache untouched.
        var markConfig: String? = null
        kotlin.runCatching {
            val stream = MyApp.instance.resources.assets.open("mark.json")
            val stringMarkConfig = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { it.readText() }
            val map: ApiResponse<BlockTypeResponse> = JsonUtils.gson().fromJson(
                stringMarkConfig,
                object : BaseHeader<ApiResponse<BlockTypeResponse>>() {}.type
            )
            // keep only the name for the saved language
            map.data?.list?.forEach { item ->
                item.i18n[LocaleManager.getSavedLanguageCode(MyApp.instance)]?.let {
                    item.typeName = it
                    item.i18n = HashMap()
                }
            }
            val data = map.data
            // A missing or empty list counts as failure, so an older cached config is never
            // overwritten with nothing.
            if (data != null && !data.list.isNullOrEmpty()) {
                markConfig = JsonUtils.gson().toJson(data)
            }
        }.onFailure { it.printStackTrace(); }
        val config = markConfig
        if (config != null) {
            KvStore.putString("s7UMu8RVHDWHPgSW", config)
            // The language is stored with the config so syncMarks can later tell whether the cache
            // matches the current language.
            KvStore.putString("28eUh4NpZfH4mZXM", LocaleManager.getSavedLanguageCode(MyApp.instance))
        } else {
            Crashlytics.getInstance().recordException(Exception("getMarkConfig error"))
        }
    }

    /** Stores the user's mark [typeId] for [numbers] in the local marked-number table. */
    suspend fun saveRemark(numbers: ArrayList<String>, typeId: Int) = SpamDataSync.insertRecord(numbers, typeId)

    suspend fun syncMarks() {
        // With an empty cache the asset is loaded first, so a failed request below then finds a
        // matching language key and does not reload it.
        if (KvStore.getString("s7UMu8RVHDWHPgSW").isEmpty()) {
            loadMarkConfig()
        }
        kotlin.runCatching {
            val response = ApiHolder.markApi.markTypes(JsonObject())
            val data = response.data
            // Only code 0 with non-null data is success; any other response becomes an
            // ApiException, so onFailure treats it like a network error.
            if (response.code == 0 && data != null) data else throw ApiException(response.message, null)
        }.onSuccess {
            KvStore.putLong(System.currentTimeMillis(), "nuKJbnHWkE")
            KvStore.putString("s7UMu8RVHDWHPgSW", JsonUtils.gson().toJson(it))
            KvStore.putString("28eUh4NpZfH4mZXM", LocaleManager.getSavedLanguageCode(MyApp.instance))
        }.onFailure {
            // fall back to the bundled config when the cached one is missing or in another language
            val savedLanguageCode = KvStore.getString("28eUh4NpZfH4mZXM")
            // Example: cached language "en" while the saved language is now "de" reloads the asset
            // in German; a matching "de" keeps the existing cache.
            if (StringUtils.isEmpty(savedLanguageCode) || savedLanguageCode != LocaleManager.getSavedLanguageCode(MyApp.instance))
                loadMarkConfig()
        }
    }
}
