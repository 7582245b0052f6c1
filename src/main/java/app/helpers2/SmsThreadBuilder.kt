/*
 * Runs once per row of a thread cursor and appends a ConversationThread for it to threads. The
 * snippet and date come from the row: an empty snippet is filled by getThreadSnippet, and a cached
 * snapshot's date is preferred. Recipient ids become recipients, and rows with none, or with any
 * excluded address, are dropped.
 */
package app.helpers2

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import app.calllog.model.ContactRecord
import app.db.model.ContactQueryParams as ConversationThread
import app.db.model.ThreadEntity as ThreadSnapshot
import java.util.LinkedHashMap

/**
 * Handles SMS thread snapshot processing for conversation building.
 */
class SmsThreadBuilder(
	private val context: Context,
	private val cachedThreads: LinkedHashMap<Long, ThreadSnapshot>,
	private val contactsById: HashMap<String, ContactRecord>,
	private val showArchived: Boolean,
	private val threads: ArrayList<ConversationThread>,
	private val excludedNumbers: ArrayList<String>,
) : (Cursor) -> Unit {

	override fun invoke(cursor: Cursor) {
		// Read thread metadata
		val id = CursorUtils.getIdColumn(cursor)
		var snippet = cursor.getString(cursor.getColumnIndexOrThrow("snippet")).orEmpty()
		if (snippet.isEmpty()) {
			snippet = ConversationHelper.getThreadSnippet(id, context)
		}

		var date = cursor.getLong(cursor.getColumnIndexOrThrow("date"))
		// Values longer than 10 digits are taken as milliseconds and cut to seconds, so
		// 12345678901 becomes 12345678.
		if (date.toString().length > 10) {
			date /= 1000
		}

		// Use cached timestamp if available
		val cached = cachedThreads[id]
		if (cached != null) {
			// The cached snapshot's date is divided by 1000 as milliseconds and replaces the row's
			// date.
			date = cached.date / 1000
		}

		val recipientIds = cursor.getString(cursor.getColumnIndexOrThrow("recipient_ids"))!!
		// recipient_ids is space-separated, and tokens that are not all digits are dropped, so "12
		// 34 x" gives 12 and 34.
		val address = recipientIds.split(" ")
			.mapNotNull { token ->
				if (Regex("[0-9]+").matches(token)) {
					token.toInt()
				} else {
					null
				}
			}
		val recipients = ConversationHelper.resolveRecipients(context, ArrayList(address))
		if (recipients.isEmpty()) return
		if (recipients.any { isBlockedAddress(it, excludedNumbers) }) {
			// Skip excluded conversations
			return
		}
		val displayName = TextUtils.join(", ", ConversationHelper.getDisplayNames(recipients, contactsById).toTypedArray())
		// Group threads get no photo; a single recipient uses its contact's photo, or empty.
		val photoUri = when (recipients.size) {
			1 -> contactsById[recipients.first()]?.photoUri ?: ""
			else -> ""
		}
		val hasMultiple = recipients.size > 1
		val isRead = cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 1
		// Check if archived (only when viewing archived conversations)
		val isArchived = showArchived && cursor.getInt(cursor.getColumnIndexOrThrow("archived")) == 1
		// Create unified model
		val thread = ConversationThread(
			id = id,
			snippet = snippet,
			date = date.toInt(),
			isRead = isRead,
			displayName = displayName,
			photoUri = photoUri,
			hasMulti = hasMultiple,
			address = recipients.first(),
			isArchived = isArchived,
			usePersonalised = false
		)
		threads.add(thread)
	}

}
