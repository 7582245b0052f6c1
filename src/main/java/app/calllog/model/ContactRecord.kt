package app.calllog.model

import android.graphics.Bitmap
import app.db.model.ContactGroup
import app.organization.Organization
import org.gorilla.commons.models.Address
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.Event
import org.gorilla.commons.models.IM
import org.gorilla.commons.models.PhoneNumber

/**
 * One contact as read from the system contacts provider (keyed by raw contact id), before it is
 * stored as a ContactInfo row.
 */
data class ContactRecord(
    @JvmField var id: Int,
    @JvmField var prefix: String,
    @JvmField var firstName: String,
    @JvmField var middleName: String,
    @JvmField var surname: String,
    @JvmField var suffix: String,
    @JvmField var nickname: String,
    @JvmField var photoUri: String,
    @JvmField var phoneNumbers: ArrayList<PhoneNumber>,
    @JvmField var emails: ArrayList<Email>,
    @JvmField var addresses: ArrayList<Address>,
    @JvmField var events: ArrayList<Event>,
    @JvmField var source: String,
    @JvmField var starred: Int,
    @JvmField var contactId: Int,
    @JvmField var thumbnailUri: String,
    @JvmField var photo: Bitmap?,
    @JvmField var notes: String,
    @JvmField var groups: ArrayList<ContactGroup>,
    @JvmField var organization: Organization,
    @JvmField var websites: ArrayList<String>,
    @JvmField var ims: ArrayList<IM>,
    @JvmField var mimetype: String,
    @JvmField var ringtone: String?,
) {
    /** The name shown for the contact: prefix, given, middle and family names and suffix, else the nickname. */
    fun displayName(): String {
        val fullName = listOf(prefix, firstName, middleName, surname, suffix).filter { it.isNotBlank() }.joinToString(" ")
        return fullName.ifEmpty { nickname }
    }
}
