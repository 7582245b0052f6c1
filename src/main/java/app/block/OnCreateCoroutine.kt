/*
 * Requests user info from secondUserApi and hands the data to LaunchHelper.start only when the
 * call returns code 0 with data; thrown errors and error codes are dropped without logging.
 */
package app.block

import app.api.ApiHolder
import app.net.ApiException
import app.pricing.util.LaunchHelper
import com.google.gson.JsonObject

class OnCreateCoroutine {
    suspend fun run() {
        ApiHolder.userApi
        ApiHolder.secondUserApi
        val params = JsonObject()
        runCatching {
            val r = ApiHolder.secondUserApi.getUserInfo(params)
            val data = r.data
            if (r.code == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException(r.msg, null))
            }
        }.getOrElse { Result.failure(it) }
            .getOrNull()
            ?.let { LaunchHelper.start(it) }
    }
}
