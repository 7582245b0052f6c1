/*
 * Fetches user info and passes it to LaunchHelper.start on success. A non-zero code, missing data
 * or any thrown error becomes a failure, and failures are ignored.
 */
package app.callhelper

import app.api.ApiHolder
import app.net.ApiException
import app.pricing.util.UserInfo as ContactState
import app.pricing.util.LaunchHelper
import com.google.gson.JsonObject

object OnRestoreVipCoroutine {
    suspend operator fun invoke() {
        val result: Result<ContactState> = try {
            val response = ApiHolder.userApi.getUserInfo(JsonObject())
            try {
                val data = response.data
                // Both checks are needed, because code 0 with null data still fails with an
                // ApiException that carries the response message.
                if (response.code == 0 && data != null) {
                    Result.success(data)
                } else {
                    Result.failure(ApiException(response.msg, null))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess {
            LaunchHelper.start(it)
        }
    }
}
