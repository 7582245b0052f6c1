/*
 * Publishes a nuisance count into the view model's pendingCount. It prefers a JSON copy cached in
 * KvStore, and otherwise fetches the count from contactApi and caches the result.
 */
package app.block

import android.text.TextUtils
import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import app.pricing.util.NuisanceCountEntity
import json.JsonUtils
import com.google.gson.JsonObject

class BlockCountCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        val pendingCount = viewModel.pendingCount
        try {
            val key = "26biBKSHI5"
            val value = KvStore.getString(key, "")
            // a cached count is used as is, without asking the server again
            if (!TextUtils.isEmpty(value)) {
                pendingCount.value =
                    JsonUtils.fromJson(value, NuisanceCountEntity::class.java).all
                return
            }
            val parms = JsonObject()
            ApiHolder.userApi
            // runCatching yields a nested Result, which getOrElse flattens, so a thrown call, a
            // non-zero code and null data all end as one failure.
            val result = runCatching {
                val resp = ApiHolder.contactApi.getNuisanceCount(parms)
                val data = resp.data
                if (resp.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(resp.msg, null))
                }
            }.getOrElse {
                Result.failure(it)
            }
            // On failure nothing is cached and pendingCount keeps its old value, while the outer
            // catch only logs.
            result.onSuccess {
                try {
                    KvStore.putString(key, JsonUtils.toJson(it))
                    pendingCount.value = it.all
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
