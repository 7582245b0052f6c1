/*
 * Decides whether the number in the context is a valid phone number and blocks invalid incoming
 * calls with code 13. First it finds a region for the number's country code. It then checks that
 * region's metadata against the number's region code. Last, it combines this with libphonenumber's
 * region validity and the call direction. Each check can rescue the number, so only an incoming
 * number that fails every check is blocked. A number that passes is marked in the result's
 * metadata.
 */
package phone.rule

import analytics.AnalyticsLogger
import app.phone.PhoneMetadata
import app.phone.PhoneMetadataRegistry
import app.validation.ValidationContext
import app.validation.ValidationResult
import com.obvavo.contact.elbelio.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * 号码有效性校验：
 * - 号码对其地区有效、元数据匹配或为呼出：放行
 * - 否则上报并以 code=13 拦截
 */
class ValidatePhoneRule : Rule {

    override val code: Int = 13
    override val name: String = "ValidatePhoneRule"

    override suspend fun evaluate(ctx: ValidationContext): ValidationResult {

        var flag = false
        var matchedRegion: String? = null
        val cache = PhoneMetadataRegistry.cache
        // These are the regions registered for the number's country code. An unknown code gives an
        // empty list.
        val list = PhoneMetadataRegistry.regionsByCode[ctx.phoneWrap.countryCode].orEmpty()
        if (list.size != 0) {
            // When there is only one region, it is taken without checking its metadata here. The
            // full check happens further down.
            if (list.size == 1) {
                matchedRegion = list[0]
            } else {
                val regionCode: String = PhoneMetadataRegistry.regionCode(ctx.phoneWrap)
                // With several regions, the first one whose metadata has a secondaryRegion
                // compatible with the number's region code is chosen. Regions with missing
                // metadata, or metadata that throws, are skipped. If none fits, matchedRegion is
                // null.
                for (candidate in list) {
                    matchedRegion = candidate
                    var metadata: PhoneMetadata?
                    try {
                        metadata = if (matchedRegion != null) cache!!.getMetadata(matchedRegion) else null
                    } catch (e: IllegalArgumentException) {
                        metadata = null
                    }
                    if (metadata != null && PhoneMetadataRegistry.isRegionCompatible(regionCode, metadata.secondaryRegion)) {
                        flag = true
                        break
                    }
                    matchedRegion = null
                    flag = false
                }
                if (!flag) {
                    matchedRegion = null
                }
            }
        }
        val regionMatches: Boolean
        // A region matched among several candidates counts as a match at once, on secondaryRegion
        // alone. A single region, by contrast, must be compatible on both primaryRegion and
        // secondaryRegion. An empty list, or no match, leaves regionMatches false.
        if (list.size <= 1 || matchedRegion == null) {
            val regions = PhoneMetadataRegistry.regionsByCode[ctx.phoneWrap.countryCode].orEmpty()
            if (matchedRegion != null && regions.contains(matchedRegion)) {
                var regionMetadata: PhoneMetadata?
                try {
                    regionMetadata = cache!!.getMetadata(matchedRegion)
                } catch (e: IllegalArgumentException) {
                    regionMetadata = null
                }
                if (regionMetadata != null) {
                    val regionCode: String = PhoneMetadataRegistry.regionCode(ctx.phoneWrap)
                    regionMatches = PhoneMetadataRegistry.isRegionCompatible(regionCode, regionMetadata.primaryRegion) && PhoneMetadataRegistry.isRegionCompatible(regionCode, regionMetadata.secondaryRegion)
                } else {
                    regionMatches = false
                }
            } else {
                regionMatches = false
            }
        } else {
            regionMatches = true
        }
        val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        val phoneNumber: Phonenumber.PhoneNumber? = ctx.phoneWrap
        val region = phoneNumberUtil.getRegionCodeForNumber(phoneNumber)
        val outGoing = ctx.outGoing
        // The number is blocked only if libphonenumber finds it invalid for its region, the region
        // metadata does not match, and the call is incoming. Outgoing calls always pass.
        if (!phoneNumberUtil.isValidNumberForRegion(phoneNumber, region) && !regionMatches && !outGoing) {
            AnalyticsLogger.logEvent("callid_invalidnum", Rule.directionName(outGoing))
            Rule.submitReport(this, ctx)

            return ValidationResult(
                isValid = false,
                errorCode = 13,
                errorRes = R.string.invalid_phone
            )
        }

        val result = ValidationResult(isValid = true)
        // This flag marks that the number passed this rule.
        result.metadata["ValidatePhoneRule"] = true
        return result
    }
}
