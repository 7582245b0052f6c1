package app.net

import android.os.Build
import app.logging.KvStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters every API call carries as headers: the session token, the device id, the
 * server's language code, and the app and system versions.
 */
class CommonParamsInterceptor : Interceptor {
    /** Set empty by NetworkModule; filled from the device on the first request. */
    @JvmField
    var deviceId: String = ""

    /** The saved app language (LocaleManager's key) in the form the server expects. */
    private val language: String by lazy {
        when (val code = KvStore.getStringOrEmpty("T2QVxlkSuBaw784G").ifEmpty { "en" }) {
            "ar" -> "arb"
            "in" -> "pa_IN"
            "ja" -> "jp"
            "ko" -> "kr"
            "vi" -> "vn"
            "fil" -> "tl"
            "pt_BR" -> "pt_br"
            else -> code
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (deviceId.isEmpty()) {
            deviceId = runCatching { DeviceUtils.getAndroidID() }.getOrNull().orEmpty()
        }
        val request = chain.request().newBuilder()
            .header("token", KvStore.getStringOrEmpty("ZvhbiSts1r7BfgFt"))
            .header("device-id", deviceId)
            .header("language", language)
            .header("package", AppUtils.getAppPackageName())
            .header("app-version", AppUtils.getAppVersionName())
            .header("version-code", AppUtils.getAppVersionCode().toString())
            .header("platform", "android")
            .header("os-version", Build.VERSION.SDK_INT.toString())
            .build()
        return chain.proceed(request)
    }
}
