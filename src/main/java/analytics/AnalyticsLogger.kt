package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvavo.contact.elbelio.MyApp
import java.util.Locale

/** The app's event log: hands each event to Firebase Analytics. */
object AnalyticsLogger {

    /**
     * Logs the event [key]; [arg] goes with it as its "arg" parameter. [flag] is passed through by
     * the callers that set it and changes nothing here.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(key: String, arg: String? = null, @Suppress("UNUSED_PARAMETER") flag: Boolean = false) {
        val params = Bundle()
        if (arg != null) {
            params.putString("arg", arg)
        }
        try {
            FirebaseAnalytics.getInstance(MyApp.context).logEvent(key, params)
        } catch (e: Throwable) {
            // Logging never breaks the caller.
            e.printStackTrace()
        }
    }

    /** The language the user chose in the app, sent with the events as a user property. */
    @JvmStatic
    fun setUserLanguage(languageCode: String) {
        setUserProperty("language", languageCode)
    }

    /** The locale the app runs in, sent with the events as a user property. */
    @JvmStatic
    fun setLocale(locale: Locale) {
        setUserProperty("locale", locale.toLanguageTag())
    }

    private fun setUserProperty(name: String, value: String) {
        try {
            FirebaseAnalytics.getInstance(MyApp.context).setUserProperty(name, value)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
