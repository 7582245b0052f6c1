/*
 * Checks that the context's number gets a non-empty description from PhoneFormatter.geocoder in
 * the default locale. An incoming call with no description is logged as callid_nocarrier, reported
 * through submitReport and failed with code 12. Any other case passes, and the result stores the
 * description in its metadata under the rule name.
 */
package phone.rule

import com.obvavo.contact.elbelio.R

import analytics.AnalyticsLogger
import app.helpers.PhoneFormatter
import com.blankj.utilcode.util.StringUtils
import app.validation.ValidationContext
import app.validation.ValidationResult
import com.google.i18n.phonenumbers.NumberParseException
import java.util.Locale

/**
 * 运营商映射规则。
 */
class CarrierMapperRule() : Rule {
    override val code = 12


    override val name = "CarrierMapperRule"

    override suspend fun evaluate(context: ValidationContext): ValidationResult {
        val phoneCarrier = try {
            PhoneFormatter.geocoder.getDescriptionForNumber(context.phoneWrap, Locale.getDefault())
        } catch (e: NumberParseException) {
            // A NumberParseException yields an empty description, so an incoming call then fails
            // below.
            e.printStackTrace()
            ""
        }
        val isLocal = context.outGoing
        if (StringUtils.isEmpty(phoneCarrier) && !isLocal) {
            AnalyticsLogger.logEvent("callid_nocarrier", isLocal.directionName())
            this.submitReport(context)
            return ValidationResult(
                isValid = false,
                ruleName = null,
                errorCode = code,
                errorRes = R.string.error_no_carrier_mapper
            )
        }
        // 运营商信息本身不阻断，通过时返回成功结果
        // 让后续规则继续执行
        return ValidationResult(isValid = true).also {
            it.metadata[name] = phoneCarrier
        }
    }
}
