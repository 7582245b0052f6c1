package app.helpers

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

/**
 * Phone-number helpers over libphonenumber. Numbers without a country prefix are read as numbers
 * of the SIM's country ([SimCountryProvider]). A number's "location" is the country it belongs to,
 * named in the user's language. Callers reach the same helpers under several names.
 */
object PhoneFormatter {
    @JvmField
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @JvmField
    val phoneNumberUtil: PhoneNumberUtil = phoneUtil

    /** Where a number is from (a place or country), in a given language. */
    @JvmField
    val geocoder: com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder =
        com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder.getInstance()

    /** The carrier a mobile number was first given by. */
    @JvmField
    val carrierMapper: com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper =
        com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper.getInstance()

    private fun defaultRegion(context: Context): String =
        SimCountryProvider.getInstance(context).getCountryCode() ?: "US"

    /** The parsed number; an unparsable one gives an empty PhoneNumber (national number 0). */
    @JvmStatic
    fun parse(context: Context, number: String?): Phonenumber.PhoneNumber =
        try {
            phoneUtil.parse(number ?: "", defaultRegion(context))
        } catch (e: Exception) {
            Phonenumber.PhoneNumber()
        }

    @JvmStatic
    fun parseNumber(context: Context, number: String?): Phonenumber.PhoneNumber = parse(context, number)

    @JvmStatic
    fun parsePhoneNumber(context: Context, number: String?): Phonenumber.PhoneNumber = parse(context, number)

    /** Keeps the dialable characters (digits, '+', '*', '#'). */
    @JvmStatic
    fun normalizeNumber(input: String?): String = PhoneNumberUtils.normalizeNumber(input ?: "") ?: ""

    /** The number in [format]; an unparsable number is only normalized. */
    @JvmStatic
    fun formatNumber(context: Context, input: String, format: PhoneNumberUtil.PhoneNumberFormat): String {
        val parsed = parse(context, input)
        return if (parsed.nationalNumber == 0L) normalizeNumber(input) else phoneUtil.format(parsed, format)
    }

    /** The number the way the user reads it: national for the SIM's country, else international. */
    @JvmStatic
    fun formatPhone(number: String?): String {
        if (number.isNullOrEmpty()) return ""
        val app = com.blankj.utilcode.util.Utils.getApp()
        val parsed = parse(app, number)
        if (parsed.nationalNumber == 0L) return normalizeNumber(number)
        val same = phoneUtil.getRegionCodeForNumber(parsed) == defaultRegion(app)
        return phoneUtil.format(
            parsed,
            if (same) PhoneNumberUtil.PhoneNumberFormat.NATIONAL else PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        )
    }

    /** The calling code of a region ("US" → 1), 0 when unknown. */
    @JvmStatic
    fun getCountryCallingCode(region: String?): Int =
        if (region.isNullOrEmpty()) 0 else phoneUtil.getCountryCodeForRegion(region.uppercase(Locale.ROOT))

    @JvmStatic
    fun parseCountryCode(region: String?): Int = getCountryCallingCode(region)

    /** The region ("GB") a number belongs to, "" when unknown. */
    @JvmStatic
    fun getCountryIso(context: Context, number: String?): String =
        phoneUtil.getRegionCodeForNumber(parse(context, number)) ?: ""

    /** The name of a region in the user's language ("GB" → "United Kingdom"). */
    @JvmStatic
    fun getPlaceName(region: String?): String =
        if (region.isNullOrEmpty()) "" else Locale(Locale.getDefault().language, region).displayCountry

    /** Where a number is from, "" when unknown. */
    @JvmStatic
    fun getLocation(number: Phonenumber.PhoneNumber?): String =
        if (number == null || number.nationalNumber == 0L) "" else getPlaceName(phoneUtil.getRegionCodeForNumber(number))

    /** The parts that describe a number: its location (empty parts are dropped by the joiners). */
    @JvmStatic
    fun describeNumber(context: Context, number: String?): List<String> =
        listOf(getLocation(parse(context, number)))

    @JvmStatic
    fun getNumbersFor(context: Context, number: String?): List<String> = describeNumber(context, number)

    @JvmStatic
    fun resolveNames(context: Context, number: String?): List<String> = describeNumber(context, number)

    @JvmStatic
    fun localize(context: Context, number: String?): List<String> = describeNumber(context, number)

    /** The non-empty parts joined by [separator]. */
    @JvmStatic
    fun joinParts(parts: List<String?>?, separator: String): String =
        parts.orEmpty().filter { !it.isNullOrEmpty() }.joinToString(separator)

    @JvmStatic
    fun joinWith(parts: List<String?>?, separator: String): String = joinParts(parts, separator)

    @JvmStatic
    fun joinNames(parts: List<String?>?, separator: String): String = joinParts(parts, separator)

    @JvmStatic
    fun withSeparator(parts: List<String?>?, separator: String): String = joinParts(parts, separator)

    /** The description of a parsed number, its parts joined by [separator]. */
    @JvmStatic
    fun join(number: Phonenumber.PhoneNumber?, separator: String): String =
        joinParts(listOf(getLocation(number)), separator)

    @JvmStatic
    fun formatNumber(number: Phonenumber.PhoneNumber?, separator: String): String = join(number, separator)
}
