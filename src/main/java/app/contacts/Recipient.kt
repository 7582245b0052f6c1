package app.contacts

import org.gorilla.commons.models.PhoneNumber

/**
 * A message participant as stored in a message's participants list: the contact it resolves to
 * and that contact's numbers.
 */
data class Recipient(
    @JvmField var rawId: Int,
    @JvmField var contactId: Int,
    @JvmField var name: String,
    @JvmField var photoUri: String,
    @JvmField var phoneNumbers: ArrayList<PhoneNumber>,
    @JvmField var birthdays: ArrayList<String>,
    @JvmField var anniversaries: ArrayList<String>,
) : Comparable<Recipient> {
    /** Natural order: by name, as the contact lists show them. */
    override fun compareTo(other: Recipient): Int = name.compareTo(other.name, ignoreCase = true)


    /** True when one of the participant's numbers is [number], compared as phone numbers (formatting does not matter). */
    fun hasPhoneNumber(number: String): Boolean = phoneNumbers.any { phone ->
        val own = (phone.normalizedNumber ?: "").ifEmpty { phone.value ?: "" }
        android.telephony.PhoneNumberUtils.compare(own, number)
    }
}
