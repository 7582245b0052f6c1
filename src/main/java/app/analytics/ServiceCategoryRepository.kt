/*
 * Keeps an in-memory list of service categories for the saved language. fetchCategories refreshes
 * it from the network at most once a day, saving the list as JSON and a fetch time under keys
 * suffixed with the language code. When the cache is fresh or the request fails, loadMarkConfig
 * rebuilds the list from that cached JSON, or from a bundled asset if nothing is cached.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.logging.KvStore
import app.net.ApiException
import app.net.ApiResponse
import app.pricing.util.PhoneBgResponse
import app.pricing.util.ServiceCategoryEntity
import app.api.ApiHolder
import json.JsonUtils
import com.blankj.utilcode.util.StringUtils
import app.util.TaskRunner
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.JsonObject

object ServiceCategoryRepository {
    private val languageObserver = SyncObserver()

    private val categories = mutableListOf<ServiceCategoryEntity?>()
    fun loadMarkConfig() {
        try {
            // The language-code suffix gives each language its own cached list, so switching
            // language does not reuse another language's categories.
            val key = "jm0A28qQuw_" + LocaleManager.getSavedLanguageCode(MyApp.instance)
            val marksCache = KvStore.getString(key, "")

            val list: List<ServiceCategoryEntity?>? =
                if (!StringUtils.isEmpty(marksCache) && marksCache != null) {
                    JsonUtils.fromJsonType(
                        marksCache,
                        ServiceCategoryListToken().getType()
                    )
                } else {
                    // A missing or empty cache falls back to the bundled asset. If that also
                    // fails, it returns null and the list below ends up empty.
                    loadLocalCategories()
                }
            categories.clear()

            categories.addAll(list.orEmpty())
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(Exception("getMarkConfig error"))
        }
    }


    private fun loadLocalCategories(): List<ServiceCategoryEntity>? {
        return try {
            val baseContext = MyApp.context
            val inputStream = baseContext.resources.assets.open("service_category.json")
            val baseResponse: ApiResponse<PhoneBgResponse<ServiceCategoryEntity>?> =
                JsonUtils.fromJsonType(
                    inputStream.bufferedReader().use { it.readText() },
                    MarkConfigTypeToken().getType()
                )
            // Each entity's categoryName is overwritten with its translation for the saved
            // language, or with null when the map lacks that code.
            baseResponse.data?.list?.map {
                it.categoryName = it.categoryNameI18nTexts?.get(
                    LocaleManager.getSavedLanguageCode(
                        MyApp.instance
                    )
                )
                it
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }


    suspend fun fetchCategories() {
        TaskRunner.execute(com.facebook.appevents.m_2(1))
        val key = "khUxFb0vbF_" + LocaleManager.getSavedLanguageCode(MyApp.instance)

        val lastTime = KvStore.getLong(key, 0L)
        // categories fetched within the last day are taken from the cache
        if (lastTime != 0L && System.currentTimeMillis() - lastTime <= 86400000) {
            loadMarkConfig()
            return
        }
        runCatching {
            val response = ServiceCategoryFunction(ApiHolder.contactApi)(JsonObject())
            val data = response.data
            // Only code 0 with non-null data counts as success; anything else throws, sending
            // control to onFailure.
            if (response.code == 0 && data != null) data else throw ApiException(response.message, null)
        }.onSuccess {
            val result = it as PhoneBgResponse<ServiceCategoryEntity?>
            val timeKey = "khUxFb0vbF_" + LocaleManager.getSavedLanguageCode(MyApp.instance)
            // The fetch time is stored only on success, so after a failure the next call tries the
            // network again instead of waiting a day.
            KvStore.putLong(System.currentTimeMillis(), timeKey)
            KvStore.putString(
                "jm0A28qQuw_" + LocaleManager.getSavedLanguageCode(MyApp.instance),
                JsonUtils.gson().toJson(result.list)
            )
            categories.clear()
            categories.addAll(result.list.orEmpty())
        }.onFailure {
            loadMarkConfig()
        }
    }


}
