/*
 * Holds the outcome of a validation run, which can be turned into a CallBlockInfo when it
 * describes a failure.
 */
package app.validation

import app.pricing.util.EntityMapper
import app.pricing.util.NuisanceInfo
import ui.cardlabel.CallBlockInfo

data class ValidationResult(
    val isValid: Boolean,
    val errorCode: Int? = null,
    val errorRes: Int? = null,
    val ruleName: String? = null,
    var phone: String? = null,
    var countryCode: Int? = null,
    val metadata: MutableMap<String, Any> = mutableMapOf(),
    val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Returns null unless both errorCode and phone are set. Codes of 40 and up that have
     * NuisanceInfo in metadata yield an entry with type and category. Codes 11 through 39 yield an
     * invalid entry carrying the code. Anything else, such as -100 or 40 without nuisance data,
     * yields null.
     */
    fun toNuisanceData(): CallBlockInfo? {
        val nuisanceData = metadata["KEY_NUISANCE_DATA"] as? NuisanceInfo
        val sCode = errorCode ?: return null
        val sNo = phone ?: return null
        if (sCode >= 40 && nuisanceData != null) {
            val stats = EntityMapper.toDomain(nuisanceData)
            return CallBlockInfo(
                false,
                true,
                no = sNo,
                isSpam = false,
                mtp = stats.type,
                category = stats.category,
            )
        } else if (sCode in 11 until 40) {
            return CallBlockInfo(
                false,
                false,
                no = sNo,
                isSpam = false,
                mtp = null,
                category = null,
                invalid = true, errorCode = errorCode
            )
        }
        else return null
    }
}
