/*
 * Wraps an AppApi so its fetchConfig call can be invoked like a suspending function.
 */
package app.analytics

import app.api.AppApi
import app.net.ApiResponse
import com.google.gson.JsonObject

class FcmApiFunction(private val receiver: AppApi) {
    suspend operator fun invoke(json: JsonObject): ApiResponse<*> {
        return receiver.fetchConfig(json)
    }
}
