package app.callhelper

import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import app.contacts.Recipient
import org.gorilla.commons.models.PhoneNumber

/**
 * The phone book's numbers: [CONTACTS_URI] is the table to query, [readContacts] turns the rows of
 * such a query into contacts, one per raw contact with all of its numbers.
 */
class ContactsQuery {
    companion object {
        @JvmField
        val CONTACTS_URI: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        /**
         * Reads every row of [cursor] from the first; columns the query did not ask for read as
         * empty. The cursor is left open.
         */
        fun readContacts(cursor: Cursor): ArrayList<Recipient> {
            val contacts = LinkedHashMap<Int, Recipient>()
            val rawIdColumn = cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID)
            val contactIdColumn = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            val nameColumn = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
            val photoColumn = cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI)
            val numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val normalizedColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
            val typeColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
            val labelColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)
            val primaryColumn = cursor.getColumnIndex(ContactsContract.Data.IS_PRIMARY)
            fun text(column: Int) = if (column < 0) "" else cursor.getString(column) ?: ""
            fun number(column: Int) = if (column < 0) 0 else cursor.getInt(column)

            if (!cursor.moveToFirst()) return ArrayList()
            do {
                val rawId = number(rawIdColumn)
                val contact = contacts.getOrPut(rawId) {
                    Recipient(rawId, number(contactIdColumn), text(nameColumn), text(photoColumn), ArrayList(), ArrayList(), ArrayList())
                }
                val value = text(numberColumn)
                if (value.isEmpty()) continue
                val normalized = text(normalizedColumn).ifEmpty { value }
                contact.phoneNumbers.add(PhoneNumber(value, number(typeColumn), text(labelColumn), normalized, number(primaryColumn) == 1))
            } while (cursor.moveToNext())
            return ArrayList(contacts.values)
        }
    }
}
