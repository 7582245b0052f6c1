package app.analytics

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obvavo.contact.elbelio.MyApp
import java.util.Locale

/**
 * The language functions of LocaleManager.kt under the name the callers use
 * (`LocaleManager.getSavedLanguageCode(app)`, `LocaleManager.languageChanging` …).
 */
object LocaleManager {
    @JvmField
    val languageChanging: MutableLiveData<Boolean> = app.analytics.languageChanging

    /** Posted when the user picks another language; the same live data as [languageChanging]. */
    @JvmField
    val languageChanged: MutableLiveData<Boolean> = app.analytics.languageChanging

    @JvmStatic
    val languages: List<Language>
        get() = app.analytics.languages

    @JvmStatic
    fun getSavedLanguageCode(app: MyApp): String = app.getSavedLanguageCode()

    /** The context with the saved language applied (null for a null context). */
    @JvmStatic
    fun applyLocale(context: Context?): Context? = app.analytics.applyLocale(context)

    @JvmStatic
    fun wrap(context: Context?): Context? = applyLocale(context)

    @JvmStatic
    fun wrapContext(context: Context?): Context? = applyLocale(context)

    /** The locale the app's texts are shown in. */
    @JvmStatic
    fun getLocale(context: Context): Locale =
        applyLocale(context)?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
}
