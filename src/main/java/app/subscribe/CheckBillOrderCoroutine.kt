/*
 * Verifies a purchase order with the payment API, then fetches user info and hands it to
 * LaunchHelper.start. Each call counts as successful only when code is 0 and data is non-null;
 * otherwise an ApiException is thrown and caught by runCatching. Loading is shown before
 * verification and hidden on verification failure or just before launching.
 */
package app.subscribe

import app.api.ApiHolder
import app.net.ApiException
import app.pricing.util.LaunchHelper
import com.google.gson.JsonObject

suspend fun SubscribeViewModel.checkBillOrder(requestBody: JsonObject) {
    showLoading()
    val paymentApi = ApiHolder.paymentApi
    val requestResult = kotlin.runCatching {
        val response = paymentApi.verifyOrder(requestBody)
        if (response.code == 0 && response.data != null) {
            response.data
        } else {
            throw ApiException(response.msg, null)
        }
    }
    // A failed verification stops here, so user info is never requested.
    if (requestResult.isFailure) {
        hideLoading()
        return
    }

    val checkResolveData = requestResult.getOrThrow()
    checkResolveData.toString()

    val userApi = ApiHolder.userApi
    val userInfoResult = kotlin.runCatching {
        val contactResponse = userApi.getUserInfo(JsonObject())
        if (contactResponse.code == 0 && contactResponse.data != null) {
            contactResponse.data
        } else {
            throw ApiException(contactResponse.msg, null)
        }
    }

    if (userInfoResult.isFailure) return

    val userInfo = userInfoResult.getOrThrow()
    hideLoading()
    LaunchHelper.start(userInfo)
}
