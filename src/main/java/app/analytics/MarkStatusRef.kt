/*
 * Callable reference whose invoke casts its bound receiver to UserApi and forwards the JSON packet
 * to the suspending threeLogin call.
 */
package app.analytics

import app.api.UserApi
import com.google.gson.JsonObject
import kotlin.jvm.internal.FunctionReference

internal class MarkStatusRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags) {
    suspend operator fun invoke(p1: JsonObject) = (receiver as UserApi).threeLogin(p1)
}
