package validation

import app.marknum.model.PhoneCheckResult
import app.validation.ValidationContext

/**
 * Builds the lookup record a number check stores for its number.
 */
object PhoneCheckMapper {

    /**
     * The record of the context's number (national number and country calling code, the keys the
     * records are found by) with [code] as its type: the code of the rule that stopped the number,
     * or -1 when none did.
     */
    @JvmStatic
    fun create(context: ValidationContext, code: Int): PhoneCheckResult =
        PhoneCheckResult(context.phoneWrap.nationalNumber.toString(), context.phoneWrap.countryCode, code)

    @JvmStatic
    fun toTag(context: ValidationContext, code: Int): PhoneCheckResult = create(context, code)
}
