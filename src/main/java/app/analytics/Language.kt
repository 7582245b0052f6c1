package app.analytics

/**
 * One app language: [code] is what is saved and sent (see LocaleManager.kt), [name] is shown in
 * the language list, [languageCode] and [countryCode] match it to a system locale (an empty
 * country matches any).
 */
data class Language(
    val code: String,
    val name: String,
    val languageCode: String,
    val countryCode: String = ""
)
