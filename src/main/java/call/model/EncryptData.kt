@file:JvmName("EncryptData")

package call.model

import com.google.gson.JsonObject

/** The body of the encrypted endpoints: [json] sealed by [toEncrypt] (data and secret_key). */
suspend fun encryptData(json: JsonObject): JsonObject = toEncrypt(json)

@JvmName("encryptDataOf")
suspend fun JsonObject.encryptData(): JsonObject = toEncrypt(this)
