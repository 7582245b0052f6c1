/*
 * Loads purchasable items from the payment API and passes them to wrapProductInfo, or logs a
 * server_error event when the call fails or returns a nonzero code or null data.
 */
package app.subscribe


import analytics.AnalyticsLogger
import app.analytics.AccountManager
import app.api.ApiHolder
import app.callhelper.BillingManager
import app.net.ApiException
import com.google.gson.JsonObject

suspend fun SubscribeViewModel.getPayInfo() {
    val paymentApi = ApiHolder.paymentApi
    val itemsResult = kotlin.runCatching {
        val response = paymentApi.getItems(JsonObject())
        if (response.code == 0 && response.data != null) {
            response.data
        } else {
            throw ApiException(response.msg, null)
        }
    }
    if (itemsResult.isSuccess) {
        wrapProductInfo(itemsResult.getOrThrow())
    } else {
        AnalyticsLogger.logEvent("subscribe_fail_count", "server_error")
    }
    // notify observer ui state
    subscribeLiveData.value = BillingManager.isVip().first && !AccountManager.canNotify()
}
