/*
 * Resolves the app language from a saved code and applies it to a Context, along with a cap on
 * font scale. applyLocale reads the code stored under LANGUAGE_KEY, maps it to a Locale and builds
 * a context from a copied configuration. getSavedLanguageCode returns the same stored code or, if
 * it is empty, matches the device's first locale against languages, else "en".
 */
package app.analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import java.util.Locale

// Wraps the context with the saved language and caps the font scale at 1.2.
fun applyLocale(context: Context?): Context? {
    if (context == null) return null
    val lang = KvStore.getStringOrEmpty(LANGUAGE_KEY)
    // An empty or unmapped code gives null, so the run block returns early with only the font cap
    // applied.
    val locale = when (lang) {
        "ar" -> Locale("ar")
        "bn" -> Locale("bn")
        "de" -> Locale.GERMANY
        "en" -> Locale.ENGLISH
        "es" -> Locale("es")
        "fr" -> Locale.FRENCH
        "hi" -> Locale("hi", "IN")
        "id" -> Locale("in", "ID")
        "it" -> Locale.ITALIAN
        "jp" -> Locale.JAPANESE
        "kr" -> Locale.KOREAN
        "ms" -> Locale("ms")
        "ru" -> Locale("ru")
        "th" -> Locale("th")
        "tl" -> Locale("fil", "PH")
        "tr" -> Locale("tr")
        "uk" -> Locale("uk")
        "ur" -> Locale("ur")
        "vn" -> Locale("vi")
        "pt_BR" -> Locale("pt", "BR")
        "zh_TW" -> Locale.TAIWAN
        else -> null
    } ?: run {
        // Example: fontScale 1.5 becomes 1.2, while 1.0 returns the same context untouched.
        return if (context.resources.configuration.fontScale > 1.2f) {
            try {
                val conf = Configuration(context.resources.configuration)
                conf.fontScale = 1.2f
                context.createConfigurationContext(conf)
            } catch (e: Throwable) {
                e.printStackTrace()
                context
            }
        } else context
    }

    // This copies the resources configuration, so the capped scale and the locale are set on the
    // copy before the new context is built.
    val conf = Configuration(context.resources.configuration)
    if (conf.fontScale > 1.2f) {
        conf.fontScale = 1.2f
    }
    conf.setLocale(locale)
    return context.createConfigurationContext(conf)
}

@RequiresApi(Build.VERSION_CODES.N)
fun MyApp.getSavedLanguageCode(): String {
    var languageCode = KvStore.getStringOrEmpty(LANGUAGE_KEY)
    if (languageCode.isEmpty()) {
        val locales = resources.configuration.locales
        val currentLocale = locales.get(0)
        if (currentLocale != null) {
            // The first entry in list order wins, and an empty countryCode matches any country, so
            // pt_PT gives "pt_BR".
            val languageObj = languages.find {
                currentLocale.language == it.languageCode && (it.countryCode.isEmpty() || currentLocale.country == it.countryCode)
            }
            languageObj?.code?.let { return it }
        }
        // This fallback is returned but not written back to KvStore.
        languageCode = "en"
    }
    return languageCode
}

val languages = listOf(
    Language("en", "English", "en"),
    Language("ar", "العربية", "ar"),
    Language("es", "Español", "es"),
    Language("de", "Deutsch", "de"),
    Language("fr", "Français", "fr"),
    Language("id", "Indonesian", "in", "ID"),
    Language("hi", "हिंदी", "hi", "IN"),
    Language("pt_BR", "Português", "pt", ""),
    Language("th", "ไทย", "th"),
    Language("vn", "Tiếng Việt", "vi"),
    Language("jp", "日本語", "ja"),
)

val languageChanging = MutableLiveData(false)

/**
 * Both functions read the language code under this key.
 */
const val LANGUAGE_KEY = "T2QVxlkSuBaw784G"
