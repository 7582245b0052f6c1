package app.db.model

import app.db.base.ListItem
import org.gorilla.commons.models.Address
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.Event
import org.gorilla.commons.models.IM
import org.gorilla.commons.models.PhoneNumber

/**
 * One row of the contacts table: a contact kept by the app, list fields stored as JSON text.
 */
data class ContactInfo(
    @JvmField var id: Int?,
    @JvmField var prefix: String,
    @JvmField var firstName: String,
    @JvmField var middleName: String,
    @JvmField var surname: String,
    @JvmField var suffix: String,
    @JvmField var nickname: String,
    @JvmField var photo: ByteArray?,
    @JvmField var photoUri: String,
    @JvmField var phoneNumbers: ArrayList<PhoneNumber>,
    @JvmField var emails: ArrayList<Email>,
    @JvmField var events: ArrayList<Event>,
    @JvmField var starred: Int,
    @JvmField var addresses: ArrayList<Address>,
    @JvmField var notes: String,
    @JvmField var groups: ArrayList<Long>,
    @JvmField var company: String,
    @JvmField var jobPosition: String,
    @JvmField var websites: ArrayList<String>,
    @JvmField var ims: ArrayList<IM>,
    @JvmField var ringtone: String?,
    @JvmField var contactId: Int?,
) : ListItem() {
    /** The contact's display name, as the sorted lists read it. */
    val name: String
        get() = displayName()

    /** The index-bar section a sorted list puts the contact under ("A".."Z", or "#"). */
    @JvmField
    var sortKey: String = ""

    /** The name shown for the contact: given, middle and family names, else the nickname. */
    fun displayName(): String {
        val fullName = listOf(firstName, middleName, surname).filter { it.isNotBlank() }.joinToString(" ")
        return fullName.ifEmpty { nickname }
    }

    /**
     * True when one of the contact's numbers holds [text]: its digits appear in the number's digits (so a
     * dialpad query such as "0412" finds it), or the two are the same phone number.
     */
    fun matchesNumber(text: String): Boolean {
        val digits = text.filter { it.isDigit() }
        return phoneNumbers.any { phone ->
            val number = (phone.normalizedNumber ?: "").ifEmpty { phone.value ?: "" }
            (digits.isNotEmpty() && number.filter { it.isDigit() }.contains(digits)) ||
                android.telephony.PhoneNumberUtils.compare(number, text)
        }
    }

    companion object {
        /** Builds a row from arguments named after the table's columns (first_name, photo_uri, ...). */
        operator fun invoke(
            id: Int?, prefix: String, first_name: String, middle_name: String, surname: String, suffix: String,
            nickname: String, photo: ByteArray?, photo_uri: String, phone_numbers: ArrayList<PhoneNumber>,
            emails: ArrayList<Email>, events: ArrayList<Event>, starred: Int, addresses: ArrayList<Address>,
            notes: String, groups: ArrayList<Long>, company: String, job_position: String,
            websites: ArrayList<String>, ims: ArrayList<IM>, ringtone: String?, contact_id: Int?,
        ): ContactInfo = ContactInfo(
            id, prefix, first_name, middle_name, surname, suffix, nickname, photo, photo_uri, phone_numbers,
            emails, events, starred, addresses, notes, groups, company, job_position, websites, ims, ringtone,
            contact_id,
        )

        @JvmStatic
        fun matchesNumber(contact: ContactInfo, text: String): Boolean = contact.matchesNumber(text)
    }
}
