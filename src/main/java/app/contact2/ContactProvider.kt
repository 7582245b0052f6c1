package app.contact2

import android.content.Context
import app.base.CommSync
import app.db.model.ContactInfo
import app.helpers2.BlockDbHelper

/**
 * Reads contacts fresh from the phone book: the contacts table is copied from it again
 * ([CommSync.syncContacts]) before the row is read. Blocking; call it off the main thread.
 */
class ContactProvider(private val context: Context) {
    /** The contact with the raw contact id [id], or null once it is gone from the phone book. */
    fun getContact(id: Int): ContactInfo? {
        CommSync.syncContacts(context)
        return BlockDbHelper.contactDao(context).getContact(id)
    }

    /** The contact added last to the phone book (the highest raw contact id), or null when there is none. */
    suspend fun getLastAdded(): ContactInfo? {
        CommSync.syncContacts(context)
        return BlockDbHelper.contactDao(context).getAllContacts().maxByOrNull { it.id ?: 0 }
    }
}
