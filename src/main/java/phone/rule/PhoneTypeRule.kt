/*
 * Fails numbers whose libphonenumber type is VOIP, PERSONAL_NUMBER or UAN, logging callid_voip
 * with the call direction, reporting the number and returning code 22; every other type passes
 * without metadata.
 */
package phone.rule

import com.obvavo.contact.elbelio.R

import analytics.AnalyticsLogger
import app.helpers.PhoneFormatter
import app.validation.ValidationContext
import app.validation.ValidationResult
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * 号码类型规则。
 */
class PhoneTypeRule() : Rule {
    override val code = 22

    override val name = "PhoneTypeRule"

    override suspend fun evaluate(context: ValidationContext): ValidationResult {
        val phoneUtil = PhoneFormatter.phoneUtil
        // Any exception from getNumberType is treated as UNKNOWN, which is not in the failing set,
        // so the number passes.
        val phoneType = try { phoneUtil.getNumberType(context.phoneWrap) } catch (e: Exception) {
            e.printStackTrace()
            PhoneNumberUtil.PhoneNumberType.UNKNOWN
        }

        val isBadNumberType = phoneType == PhoneNumberUtil.PhoneNumberType.VOIP
                || phoneType == PhoneNumberUtil.PhoneNumberType.PERSONAL_NUMBER
                || phoneType == PhoneNumberUtil.PhoneNumberType.UAN

        // Unlike the carrier and location checks, this one applies to incoming and outgoing calls
        // alike.
        if (isBadNumberType) {
            val isLocal = context.outGoing
            AnalyticsLogger.logEvent("callid_voip", isLocal.directionName())
            this.submitReport(context)
            return ValidationResult(
                isValid = false,
                ruleName = null,
                errorCode = code,
                errorRes = R.string.error_no_phonetype
            )
        }
        // 号码类型本身不阻断，通过时返回成功结果
        // 让后续规则继续执行
        return ValidationResult(isValid = true)
    }
}
