/*
 * Exposes UserApi.signIn as a suspend callable that takes a Gson JsonObject.
 */
package app.analytics

import app.api.UserApi

class GsonFunctionAdapter(
    private val receiver: UserApi,
) {
    suspend operator fun invoke(request: com.google.gson.JsonObject): Any? = receiver.signIn(request)
}
