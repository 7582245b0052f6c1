/*
 * Runs phone rules in ascending code order and stops at the first result that is not valid. The
 * companion builds one shared chain with five rules and routes every static validate call through
 * it.
 */
package app.validation

import phone.rule.CarrierMapperRule
import phone.rule.GeocoderMapperRule
import phone.rule.PhoneTypeRule
import phone.rule.Rule
import phone.rule.ServerMapperRule
import phone.rule.ValidatePhoneRule

class ValidatorChain {
    private val validators = mutableListOf<Rule>()

    fun addValidator(validator: Rule) {
        validators.add(validator)
        // Re-sorting after each add makes evaluation order depend on rule codes, not on the order
        // of the add calls.
        if (validators.size > 1) {
            validators.sortWith(compareBy { it.code })
        }
    }

    suspend fun validate(
        phone: String,
        from: Int,
        out: Boolean,
    ): ValidationResult {
        val context = ValidationContext(phone, from, out)
        context.phoneWrap.toString()
        for (validator in validators) {
            val startTTL = System.currentTimeMillis()
            val result = try {
                validator.evaluate(context)
            } catch (e: Exception) {
                ValidationResult(false, -100, ruleName = validator.name)
            }

            val endTTL = System.currentTimeMillis()
            if (!result.isValid) {
                // Failures are stamped with the parsed national number and country code, which
                // toNuisanceData needs in order to return anything.
                result.phone = context.phoneWrap.nationalNumber.toString()
                result.countryCode = context.phoneWrap.countryCode
                return result
            }
        }
        // This is also the result when no rules are registered, and it has no phone, so it
        // converts to null.
        return ValidationResult(true)
    }

    companion object {
        private val instance: ValidatorChain = ValidatorChain().apply {
            addValidator(ValidatePhoneRule())
            addValidator(CarrierMapperRule())
            addValidator(GeocoderMapperRule())
            addValidator(PhoneTypeRule())
            addValidator(ServerMapperRule())
        }

        suspend fun validate(phone: String, from: Int, out: Boolean): ValidationResult {
             return instance.validate(phone, from, out)
        }
    }
}
