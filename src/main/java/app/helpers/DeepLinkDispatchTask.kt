/*
 * Sends one deep link to the app API and, when the response succeeds, stores its play value in the
 * three KvStore keys that isCallerIdEnabled reads. A failed call, a non-zero code or missing data
 * is only tracked in analytics. A cancellation is rethrown, so coroutine cancellation still
 * propagates out of run.
 */
package app.helpers

import analytics.Analytics
import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

class DeepLinkDispatchTask(private val deeplink: String) {

    // --- Main Coroutine Function ---
    suspend fun run() {

        val params = JsonObject().apply {
            addProperty("deeplink", deeplink)
        }
        val userApi = ApiHolder.userApi
        val appApi = ApiHolder.appApi

        // A response only counts as a success when its code is 0 and it carries data
        val response = kotlin.runCatching {
            val result = appApi.submitDeepLink(params)
            val data = result.data
            if (result.code == 0 && data != null) data else throw ApiException(result.message, null)
        }.onFailure { if (it is CancellationException) throw it }
        when {
            response.isSuccess -> {

                val pricingInfo = response.getOrNull()

                // A play value of "1" sets both booleans to true, and any other non-null value
                // stores false. A null play writes nothing, leaving earlier values in place.
                pricingInfo?.play?.let { flag ->
                    KvStore.putString("OJwutZmgrHCKVVNLQcDvDI", flag)
                    KvStore.putBoolean("PWcqUFTlXyOrekliRyYoPx", pricingInfo.play == "1")
                    KvStore.putBoolean(
                        "meGcxBPqcnV5IMIk",
                        pricingInfo.play == "1"
                    )
                }

            }

            response.isFailure -> {
                Analytics.track("deeplink", "server_fail")
            }
        }
    }
}
