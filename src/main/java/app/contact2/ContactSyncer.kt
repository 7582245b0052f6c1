package app.contact2

import android.content.ContentValues
import android.content.Context
import android.provider.ContactsContract
import app.db.model.ContactInfo
import app.helpers2.BlockDbHelper

/**
 * Writes the favourite (starred) state of contacts, as the contact detail page's star button sets it:
 * into the app's contacts table and into the phone book. Blocking; call it off the main thread.
 */
class ContactSyncer(@JvmField val context: Context) {

    /** Marks [contacts] starred (or not) in the app's contacts table. */
    fun syncContacts(contacts: ArrayList<ContactInfo>, starred: Boolean) {
        val value = if (starred) 1 else 0
        val dao = BlockDbHelper.contactDao(context)
        for (contact in contacts) {
            val id = contact.id ?: continue
            contact.starred = value
            dao.setStarred(value, id)
        }
    }

    /** Marks [contacts] starred (or not) in the phone book, by their contact ids; the caller checks the permissions. */
    fun writeCallLog(contacts: ArrayList<ContactInfo>, starred: Boolean) {
        val values = ContentValues().apply { put(ContactsContract.Contacts.STARRED, if (starred) 1 else 0) }
        for (contact in contacts) {
            val contactId = contact.contactId ?: continue
            context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI, values,
                ContactsContract.Contacts._ID + " = ?", arrayOf(contactId.toString())
            )
        }
    }
}
