/*
 * Checks that PhoneFormatter.getLocation yields a non-empty location for the context number. An
 * incoming call with none is logged as callid_nolocation, reported and failed with code 11.
 * Otherwise the result passes and carries the location in its metadata under the rule name.
 */
package phone.rule

import com.obvavo.contact.elbelio.R

import analytics.AnalyticsLogger
import app.helpers.PhoneFormatter
import com.blankj.utilcode.util.StringUtils
import app.validation.ValidationContext
import app.validation.ValidationResult

/**
 * 地区映射规则。
 */
class GeocoderMapperRule() : Rule {
    override val code = 11
    override val name = "GeocoderMapperRule"

    override suspend fun evaluate(context: ValidationContext): ValidationResult {
        val phoneLocation = PhoneFormatter.getLocation(context.phoneWrap)
        val isLocal = context.outGoing
        // Outgoing calls always pass here, even with an empty location.
        if (StringUtils.isEmpty(phoneLocation) && !isLocal) {
            AnalyticsLogger.logEvent("callid_nolocation", isLocal.directionName())
            this.submitReport(context)
            return ValidationResult(
                isValid = false,
                ruleName = null,
                errorCode = code,
                errorRes = R.string.error_no_geocoder_mapper
            )
        }
        // 地区信息本身不阻断，通过时返回成功结果
        // 让后续规则继续执行
        return ValidationResult(isValid = true).also {
            it.metadata[name] = phoneLocation
        }
    }
}
