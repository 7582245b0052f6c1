/*
 * Sends a purchase to the pay service to restore it. On success, it shows a toast, reports 2
 * through the callback, then fetches the user info and passes it to LaunchHelper.start. A failed
 * restore reports 2 without a toast.
 */
package app.callhelper

import android.content.Context
import app.api.ApiHolder
import com.obvavo.contact.elbelio.R
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import app.net.ApiException
import app.pricing.util.LaunchHelper

internal suspend fun restoreVipJob(
    purchase: PurchaseResult,
    context: Context,
    callback: (Int) -> Unit
) {
    // The request carries the product id, the purchase token as receipt data and the running app's
    // package name.
    val obj = JsonObject().apply {
        addProperty("item_id", purchase.productId)
        addProperty("receipt_data", purchase.purchaseToken)
        addProperty("package_name", com.blankj.utilcode.util.Utils.getApp().packageName)
    }
    // A response counts as a success only with code 0 and data present.
    val result = try {
        val response = ApiHolder.payService.recoveryOrder(obj)
        try {
            val data = response.data
            if (response.code == 0 && data != null) Result.success(data)
            else Result.failure(ApiException(response.message, null))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (result.isSuccess) {
        ToastUtils.showShort(context.getString(R.string.restore_success))
        callback(2)
        // The user info lookup runs after the callback, and its failure is swallowed silently.
        val userResult = try {
            val response = ApiHolder.userService.getUserInfo(JsonObject())
            try {
                val data = response.data
                if (response.code == 0 && data != null) Result.success(data)
                else Result.failure(ApiException(response.message, null))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (userResult.isSuccess) LaunchHelper.start(userResult.getOrThrow())
    }
    // A failed result always holds an exception, so each path calls the callback exactly once.
    if (result.exceptionOrNull() != null) callback(2)
}
