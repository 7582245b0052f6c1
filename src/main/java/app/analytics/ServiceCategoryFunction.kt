/*
 * Wraps a ContactApi so its service-category request runs as a suspending function returning the
 * raw response.
 */
package app.analytics

import app.api.ContactApi
import app.net.ApiResponse
import com.google.gson.JsonObject

class ServiceCategoryFunction(private val receiver: ContactApi) {
    suspend operator fun invoke(json: JsonObject): ApiResponse<*> {
        return receiver.getServiceCategory(json)
    }
}
