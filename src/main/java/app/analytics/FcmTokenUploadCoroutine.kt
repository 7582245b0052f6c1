/*
 * Uploads one push token as a JSON object with a token property. Only when the server answers code
 * 0 with data is that token stored locally. The uploading flag is cleared either way.
 */
package app.analytics

import app.logging.KvStore
import app.net.ApiException
import app.api.ApiHolder
import com.google.gson.JsonObject

class FcmTokenUploadCoroutine(private val token: String) {
    suspend fun run() {
        val json = JsonObject()
        json.addProperty("token", token)
        runCatching {
            val response = ApiHolder.appApi.uploadFcmToken(json)
            val data = response.data
            if (response.code == 0 && data != null) data else throw ApiException(response.message, null)
        }.onSuccess {
            KvStore.putString("Y4EUJfa13231233", token)
            PushTokenState.uploading = false
        }.onFailure {
            PushTokenState.uploading = false
        }
    }
}
