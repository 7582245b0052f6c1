package analytics

import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsFlags
import app.logging.InstallTimeHelper
import com.obvavo.contact.elbelio.MyApp
import java.util.Locale

/**
 * The app's event log: hands each event to Firebase Analytics through [InstallTimeHelper], with
 * the user's app language and locale once they are known.
 */
object AnalyticsLogger {

    @Volatile
    private var userLanguage: String? = null

    @Volatile
    private var locale: String? = null

    /**
     * Logs the event [key]; [arg] goes with it as its "arg" parameter. [flag] is passed through by
     * the callers that set it and changes nothing here.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(key: String, arg: String? = null, @Suppress("UNUSED_PARAMETER") flag: Boolean = false) {
        val params = Bundle()
        if (arg != null) params.putString("arg", arg)
        userLanguage?.let { params.putString("language", it) }
        locale?.let { params.putString("locale", it) }
        if (AnalyticsFlags.leaveLog) Log.d("AnalyticsLogger", "$key $params")
        try {
            InstallTimeHelper.logEvent(MyApp.instance, key, params)
        } catch (e: Throwable) {
            // Logging never breaks the caller.
            e.printStackTrace()
        }
    }

    /** The language the user chose in the app. */
    @JvmStatic
    fun setUserLanguage(languageCode: String) {
        userLanguage = languageCode
    }

    /** The locale the app runs in. */
    @JvmStatic
    fun setLocale(locale: Locale) {
        this.locale = locale.toLanguageTag()
    }
}
