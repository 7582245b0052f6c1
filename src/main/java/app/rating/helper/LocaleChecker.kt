package app.rating.helper

import java.util.Locale

/** Where the rating prompt stays hidden: regions without the Play Store (mainland China). */
object LocaleChecker {

    @JvmStatic
    fun isExcludedLocale(locale: Locale?): Boolean =
        locale != null && locale.country.equals("CN", ignoreCase = true)
}
