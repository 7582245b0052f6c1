package app.helpers

import android.content.SharedPreferences
import android.net.Uri
import analytics.Analytics
import app.logging.KvStore
import com.blankj.utilcode.util.StringUtils
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog

/**
 * Forwards a deep link to the server at most once per install, guarded by a stored boolean.
 */
object CallDeepLinkUtil {

    fun dispatchDeepLink(uri: Uri, deeplink: String) {
        // Once the guard is set, every later link is ignored, including ones read back from
        // storage.
        if (KvStore.getBoolean("pRWubebvBKmteIJXSUVBRN", false)) return
        if (deeplink.startsWith(MyApp.context.getString(NPFog.d(2147299633)))) {
            val facebook = MyApp.context.getString(NPFog.d(2147300242))
            // Any host other than the one string resource is reported as GG_CHANNEL.
            val fb_gg = if (uri.host == facebook) "FB_CHANNEL" else "GG_CHANNEL"
            Analytics.track("deeplink", "local?channel=$fb_gg")
            val app = MyApp.instance
            app.appScope.launch {
                DeepLinkDispatchTask(deeplink).run()
            }
            // The guard is set right after launch, before the server call finishes, so a failed
            // call is never retried.
            KvStore.putBoolean("pRWubebvBKmteIJXSUVBRN", true)
        }
    }

    /** A deep link that opened the app (Splash's intent data). */
    fun handleDeepLink(uri: Uri, deeplink: String) = dispatchDeepLink(uri, deeplink)

    /**
     * At start-up: forwards the deferred deep link of an install campaign, if one was stored.
     * The Facebook SDK warms up in BaseStarter's next step.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun initAppLinksAndWarmFacebookSDK(app: MyApp) {
        delayGoogleDeepLink()
    }

    /** Forwards the deferred deep link that Google Analytics stores for an install campaign. */
    suspend fun delayGoogleDeepLink() {
        val preferences: SharedPreferences = withContext(Dispatchers.IO) {
            MyApp.instance.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
        }
        val deeplink = preferences.getString("deeplink", null)
        if (!deeplink.isNullOrEmpty()) {
            dispatchDeepLink(Uri.parse(deeplink), deeplink)
        }
    }

    suspend fun readStoredDeepLink() {
        val localData: SharedPreferences = withContext(Dispatchers.IO) {
            KvStore.getPreferencesByName("deeplink")
        }

        val deeplink = localData.getString("deeplink", null)

        // Null and empty strings both stop here; the later null checks only narrow the type.
        if (!StringUtils.isEmpty(deeplink)) {
            val uri = deeplink?.let { Uri.parse(it) }
            if (uri != null && deeplink != null) {
                dispatchDeepLink(uri, deeplink)
            }
        }
    }

}
