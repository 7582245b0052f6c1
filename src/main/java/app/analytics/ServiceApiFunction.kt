/*
 * Wraps a ContactApi so its incremental local-service update can be invoked like a suspending
 * function.
 */
package app.analytics

import app.api.ContactApi
import app.net.ApiResponse
import com.google.gson.JsonObject

class ServiceApiFunction(private val receiver: ContactApi) {
    suspend operator fun invoke(json: JsonObject): ApiResponse<*> {
        return receiver.incrementalUpdateLocalService(json)
    }
}
