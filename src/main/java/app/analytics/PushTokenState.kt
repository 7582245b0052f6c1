package app.analytics

import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The push token's upload state: one upload at a time, and only for a token the server lacks. */
object PushTokenState {
    @Volatile
    @JvmField
    var uploading = false

    /** Uploads [token] unless it is the last one uploaded or an upload is running. */
    @JvmStatic
    fun upload(token: String) {
        if (uploading || token.isEmpty() || token == KvStore.getStringOrEmpty("Y4EUJfa13231233")) return
        uploading = true
        MyApp.instance.appScope.launch(Dispatchers.IO) { FcmTokenUploadCoroutine(token).run() }
    }
}
