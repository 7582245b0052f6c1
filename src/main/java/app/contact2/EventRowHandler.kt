package app.contact2

import android.database.Cursor
import android.provider.ContactsContract
import android.util.SparseArray

/**
 * Reads one row of a contact-event query (raw contact id and start date) into [events], which
 * keeps every date of a raw contact under its id.
 */
class EventRowHandler(private val events: SparseArray<ArrayList<String>>) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val rawContactId = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.RAW_CONTACT_ID))
        val startDate = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.START_DATE)) ?: return
        val dates = events.get(rawContactId) ?: ArrayList<String>().also { events.put(rawContactId, it) }
        dates.add(startDate)
    }
}
