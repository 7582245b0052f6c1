package app.base

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import app.contacts.Recipient
import app.db.model.CallHistory
import app.db.model.CommMessage
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import app.permission.ContextPermissionChecker
import com.obvavo.contact.elbelio.db.CommDatabase
import org.gorilla.commons.models.PhoneNumber

/**
 * Copies the system SMS and call-log providers into the app's CommDatabase: messages and their
 * conversations (SMS tab, threads), and calls (call log tab). Each read needs its permission; without
 * it nothing is read. Runs on the caller's (background) thread.
 */
object CommSync {
    /**
     * Copies the SMS of [threadIds] (all threads when empty) into the messages table and rebuilds
     * those threads' conversation rows, keeping each conversation's star.
     */
    @JvmStatic
    fun syncSms(context: Context, threadIds: List<Long> = emptyList()) {
        if (!ContextPermissionChecker.hasPermissions(context, "android.permission.READ_SMS")) return
        val selection = if (threadIds.isEmpty()) null
        else threadIds.joinToString(",", "${Telephony.Sms.THREAD_ID} IN (", ")") { "?" }
        val args = if (threadIds.isEmpty()) null else threadIds.map { it.toString() }.toTypedArray()
        val messages = ArrayList<CommMessage>()
        val names = HashMap<String, Pair<String, String>>()
        query(context, Telephony.Sms.CONTENT_URI, arrayOf(
            Telephony.Sms._ID, Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY,
            Telephony.Sms.DATE, Telephony.Sms.TYPE, Telephony.Sms.READ, Telephony.Sms.STATUS,
            Telephony.Sms.SUBSCRIPTION_ID
        ), selection, args, "${Telephony.Sms.DATE} DESC") { c ->
            val address = c.getString(2) ?: ""
            val (name, photo) = names.getOrPut(address) { lookupContact(context, address) }
            val recipient = Recipient(0, 0, name.ifEmpty { address }, photo,
                arrayListOf(PhoneNumber(address, 0, "", address)), ArrayList(), ArrayList())
            messages.add(CommMessage(
                c.getLong(0), c.getString(3) ?: "", c.getInt(5), c.getInt(7), arrayListOf(recipient),
                (c.getLong(4) / 1000).toInt(), c.getInt(6) == 1, c.getLong(1), false, null,
                address, name, photo, c.getInt(8), false
            ))
        }
        if (messages.isEmpty()) return
        val db = CommDatabase.getInstance(context)
        db.getMessageDao().insertAllCalls(*messages.toTypedArray())
        val conversationDao = db.getConversationDao()
        val conversations = messages.groupBy { it.threadId }.map { (threadId, list) ->
            // The list is newest first, so the first message gives the snippet and the date.
            val newest = list.first()
            val addresses = list.map { it.senderPhoneNumber }.distinct()
            val title = if (addresses.size > 1) list.map { it.senderName.ifEmpty { it.senderPhoneNumber } }.distinct().joinToString(", ")
            else newest.senderName.ifEmpty { newest.senderPhoneNumber }
            ContactQueryParams(
                threadId, newest.body, newest.date, list.all { it.read }, title, newest.senderPhotoUri,
                addresses.size > 1, addresses.joinToString(","), false, false, false,
                conversationDao.getById(threadId)?.star
            )
        }
        conversationDao.insertAll(conversations)
    }

    /**
     * Copies the system call log into the call history table: the whole log when [force] or on the
     * first run, otherwise only the calls not yet copied (ids above the table's highest; a call's row
     * is written when it ends, dated at its start, so its date may precede the last sync). With
     * [prune], calls that are gone from the system log are removed from the table too.
     */
    @JvmStatic
    fun syncCallLogs(context: Context, force: Boolean, prune: Boolean = false) {
        if (!ContextPermissionChecker.hasPermissions(context, "android.permission.READ_CALL_LOG")) return
        val since = if (force) 0L else CommDatabase.getInstance(context).openHelper.readableDatabase
            .query("SELECT MAX(id) FROM call_histories").use { c -> if (c.moveToFirst()) c.getLong(0) else 0L }
        val calls = ArrayList<CallHistory>()
        val ids = HashSet<Int>()
        query(context, CallLog.Calls.CONTENT_URI, arrayOf(
            CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_PHOTO_URI,
            CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.PHONE_ACCOUNT_ID
        ), if (prune) null else "${CallLog.Calls._ID} > ?", if (prune) null else arrayOf(since.toString()),
            "${CallLog.Calls.DATE} DESC") { c ->
            val id = c.getInt(0)
            ids.add(id)
            if (id <= since) return@query
            val number = c.getString(1) ?: ""
            val name = c.getString(2) ?: ""
            calls.add(CallHistory(
                // A number without a contact shows as itself (as deleteByPhones resets the name).
                id, number, name.ifEmpty { number }, c.getString(3) ?: "", c.getLong(4), c.getInt(5), c.getInt(6),
                c.getString(7)?.toIntOrNull() ?: -1, "", "", number.isEmpty(), name.isNotEmpty()
            ))
        }
        val dao = CommDatabase.getInstance(context).getCallHistoryDao()
        kotlinx.coroutines.runBlocking {
            if (calls.isNotEmpty()) dao.insertAll(calls)
            if (prune) {
                val stored = ArrayList<Int>()
                CommDatabase.getInstance(context).openHelper.readableDatabase
                    .query("SELECT id FROM call_histories WHERE id IS NOT NULL").use { c -> while (c.moveToNext()) stored.add(c.getInt(0)) }
                val gone = stored.filter { it !in ids }
                for (chunk in gone.chunked(100)) dao.deleteByIds(chunk)
            }
        }
    }

    /**
     * Copies the phone book into the contacts table: one row per raw contact that has a number,
     * with its name parts, numbers, photo and star. Rows whose raw contact is gone from the phone
     * book are removed.
     */
    @JvmStatic
    fun syncContacts(context: Context) {
        if (!ContextPermissionChecker.hasPermissions(context, "android.permission.READ_CONTACTS")) return
        val contacts = LinkedHashMap<Int, ContactInfo>()
        query(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.Data.PHOTO_URI, ContactsContract.Data.STARRED,
            ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.IS_PRIMARY
        ), null, null, null) { c ->
            val rawId = c.getInt(0)
            val info = contacts.getOrPut(rawId) {
                ContactInfo(
                    rawId, "", c.getString(8) ?: "", "", "", "", "", null, c.getString(6) ?: "", ArrayList(), ArrayList(),
                    ArrayList(), c.getInt(7), ArrayList(), "", ArrayList(), "", "", ArrayList(), ArrayList(), null, c.getInt(1)
                )
            }
            val number = c.getString(2) ?: return@query
            info.phoneNumbers.add(PhoneNumber(number, c.getInt(4), c.getString(5) ?: "", c.getString(3) ?: number, c.getInt(9) == 1))
        }
        // The display name stands in until the structured name parts are read.
        query(context, ContactsContract.Data.CONTENT_URI, arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.StructuredName.PREFIX,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, ContactsContract.CommonDataKinds.StructuredName.SUFFIX
        ), "${ContactsContract.Data.MIMETYPE} = ?", arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE), null) { c ->
            val info = contacts[c.getInt(0)] ?: return@query
            if (c.getString(2).isNullOrEmpty() && c.getString(4).isNullOrEmpty()) return@query
            info.prefix = c.getString(1) ?: ""
            info.firstName = c.getString(2) ?: ""
            info.middleName = c.getString(3) ?: ""
            info.surname = c.getString(4) ?: ""
            info.suffix = c.getString(5) ?: ""
        }
        val dao = CommDatabase.getInstance(context).getContactDao()
        dao.insertAll(ArrayList(contacts.values))
        val gone = kotlinx.coroutines.runBlocking { dao.getAllContacts() }.mapNotNull { it.id }.filter { it !in contacts }
        if (gone.isNotEmpty()) dao.deleteContacts(gone.map { it.toLong() })
    }

    /** The contact name and photo of [number], or empty strings when none matches or contacts can't be read. */
    private fun lookupContact(context: Context, number: String): Pair<String, String> {
        if (number.isEmpty() || !ContextPermissionChecker.hasPermissions(context, "android.permission.READ_CONTACTS")) {
            return "" to ""
        }
        var result = "" to ""
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        query(context, uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI),
            null, null, null) { c ->
            if (result.first.isEmpty()) result = (c.getString(0) ?: "") to (c.getString(1) ?: "")
        }
        return result
    }

    private inline fun query(
        context: Context, uri: Uri, projection: Array<String>, selection: String?, args: Array<String>?,
        order: String?, row: (Cursor) -> Unit
    ) {
        val cursor = try {
            context.contentResolver.query(uri, projection, selection, args, order)
        } catch (e: Exception) {
            // A provider that is missing or refuses the read leaves the tables as they are.
            null
        } ?: return
        cursor.use { while (it.moveToNext()) row(it) }
    }
}
