/*
 * Builds one ContactQueryParams per SMS conversation row and appends it to results. For each row
 * it takes the snippet, or a fetched one when it is empty, picks a timestamp, and resolves
 * recipient ids to addresses. A thread is dropped entirely if any of its addresses is blocked;
 * otherwise contact names are joined for its title line. The star state comes from the app DAO,
 * and the archived state is read only when includeArchived is set.
 */
package app.helpers2

import com.obvavo.contact.elbelio.dao

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import app.contact2.ImageFileResolver
import app.db.model.ContactQueryParams
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.CommDatabase

// ────────────────────────── Helper: Collect Threads ──────────────────────────
class SmsThreadCollector(
    private val context: Context,
    private val contacts: ArrayList<Any?>,
    private val nameResolver: ImageFileResolver,
    private val includeArchived: Boolean,
    private val results: ArrayList<ContactQueryParams>,
    private val blockedAddresses: ArrayList<String>,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val threadId = cursor.getThreadId()
        val snippet = cursor.getStringValue("snippet") ?: ""
        var title = if (snippet.isEmpty()) ConversationHelper.getThreadSnippet(threadId, context) else snippet
        val date = cursor.getLongValue("date")

        // Dates stored in milliseconds are reduced to seconds
        val timestamp =
            if (date.toString().length > 10) date / 1000L else date

        // When the database holds a record for this thread, its date divided by 1000 overrides the
        // cursor's timestamp.
        val dbTimestamp = CommDatabase.getInstance(context)
            .getAttachmentDao()
            .getThreadById(threadId)
        val finalTimestamp = dbTimestamp?.let { it.date / 1000L } ?: timestamp
        // recipient_ids is a space-separated list, and tokens that are not all digits are dropped
        // before resolving, so "12 abc 7" yields 12 and 7.
        val recipientIds =
            cursor.getStringValue("recipient_ids")!!.split(" ")
        val numbers =
            recipientIds.filter { Regex("[0-9]+").matches(it) }.map { it.toInt() }
        val resolved = ConversationHelper.resolveRecipients(context, ArrayList(numbers))

        // A thread with no resolved addresses is skipped, and a single blocked participant is
        // enough to skip the whole thread.
        if (resolved.isEmpty()) return
        for (address in resolved) if (isBlockedAddress(
                address,
                blockedAddresses,
            )
        ) return

        val displayNames = TextUtils.join(
            ", ",
            getNameFromAddress(resolved, contacts.mapByDigits()).toTypedArray(),
        )
        var photo = ""
        // Only threads with exactly one address get a photo; groups keep an empty string and are
        // flagged by having more than one address.
        if (resolved.size == 1) {
            photo = nameResolver.getPhotoUri(resolved.first())
        }
        val isGroup = resolved.size > 1
        val isRead = cursor.getIntValue("read") == 1
        val isArchived =
            includeArchived && cursor.getIntValue("archived") == 1
        val dbHelper = MyApp.instance.dao()
        val newParams = dbHelper.getById(threadId)
        // The first resolved address is stored as the thread's address, even for group threads.
        val params = ContactQueryParams(
            threadId, title, finalTimestamp.toInt(), isRead, displayNames, photo,
            isGroup, resolved.first(), false, false, isArchived, newParams?.star ?: false,
        )
        results += params
    }
}
