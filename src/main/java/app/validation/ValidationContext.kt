/*
 * Carries one number's inputs to every validation rule. The number is parsed once at construction
 * into phoneWrap, and countryCode defaults from it. Each context gets a fresh random request id.
 */
package app.validation

import app.helpers.PhoneFormatter
import com.obvavo.contact.elbelio.MyApp
import com.google.i18n.phonenumbers.Phonenumber
import java.util.UUID

data class ValidationContext(
    val phoneNumber: String,
    val from: Int,
    val outGoing: Boolean,
    val phoneWrap: Phonenumber.PhoneNumber = PhoneFormatter.parsePhoneNumber(MyApp.instance, phoneNumber),
    val countryCode: Int? = phoneWrap.countryCode,
    val region: String? = null,
    val requestId: String = UUID.randomUUID().toString(),
    // Shared context for rules
    val metadata: MutableMap<String, Any> = mutableMapOf(),
) {
    /**
     * Returns -1 when no status has been stored or the stored value is not an Int.
     */
    val serverStatus: Int get() = metadata["server_status"] as? Int ?: -1
}
