package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/** libphonenumber's region tables, as the number-validity rule reads them. */
object PhoneMetadataRegistry {
    private val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()

    /** The regions that share each country calling code, the main region first. */
    val regionsByCode: Map<Int, List<String>> by lazy {
        util.supportedCallingCodes.associateWith { util.getRegionCodesForCountryCode(it) }
    }

    /** Region metadata by region code; a code libphonenumber does not know throws IllegalArgumentException. */
    val cache: Lookup? = Lookup()

    class Lookup {
        fun getMetadata(region: String): PhoneMetadata {
            require(region in util.supportedRegions) { "$region is not a supported region" }
            return PhoneMetadata(region)
        }
    }

    /** A number pattern of [region]: any possible number, or ([typed]) a number of a known type. */
    class NumberDesc(val region: String, val typed: Boolean)

    /** The national significant number of [number]. */
    fun regionCode(number: Phonenumber.PhoneNumber): String = util.getNationalSignificantNumber(number)

    /** Whether the national number [nationalNumber] fits [desc]. */
    fun isRegionCompatible(nationalNumber: String, desc: NumberDesc): Boolean {
        val parsed = try {
            util.parse(nationalNumber, desc.region)
        } catch (e: NumberParseException) {
            return false
        }
        return if (desc.typed) util.isValidNumberForRegion(parsed, desc.region) else util.isPossibleNumber(parsed)
    }
}
