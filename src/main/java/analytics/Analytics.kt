package analytics

import android.os.Bundle
import app.logging.InstallTimeHelper
import com.obvavo.contact.elbelio.MyApp

/**
 * The ad code's events on top of [AnalyticsLogger]: plain named events, the chance to show an ad
 * at a placement (with whether one was ready), and events that carry their own parameters
 * (revenue, impression details).
 */
object Analytics {

    /** Logs the event [name] with its optional [arg]. */
    @JvmStatic
    fun log(name: String, arg: String?) {
        AnalyticsLogger.logEvent(name, arg)
    }

    /** [log] under the name the deep-link code (app.helpers) calls. */
    @JvmStatic
    fun track(name: String, arg: String?) = log(name, arg)

    /** A chance to show an ad at [placement]: "ad_<placement>_chance", "1" when an ad was ready. */
    @JvmStatic
    fun log(placement: String, hasAd: Boolean) {
        AnalyticsLogger.logEvent("ad_${placement}_chance", if (hasAd) "1" else "0")
    }

    /** Logs the event [name] with [params] as its parameters (numbers stay numbers). */
    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>?) {
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            when (value) {
                null -> bundle.putString(key, null)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                else -> bundle.putString(key, value.toString())
            }
        }
        logBundleEvent(bundle, name)
    }

    /** [log] under the name the revenue policies (app.revenue) call. */
    @JvmStatic
    fun sendEvent(name: String, arg: String?) = log(name, arg)

    /** [logBundleEvent] under the name the revenue policies (app.revenue) call. */
    @JvmStatic
    fun sendBundleEvent(params: Bundle?, name: String) = logBundleEvent(params, name)

    /** Logs the event [name] with a ready-made parameter [params] bundle. */
    @JvmStatic
    fun logBundleEvent(params: Bundle?, name: String) {
        try {
            InstallTimeHelper.logEvent(MyApp.instance, name, params ?: Bundle())
        } catch (e: Throwable) {
            // Logging never breaks the caller.
            e.printStackTrace()
        }
    }
}
