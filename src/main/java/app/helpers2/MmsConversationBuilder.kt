/*
 * Runs once per row of an MMS cursor and turns the row into a CommMessage appended to messages. It
 * reads the row's columns and reuses or resolves the thread's recipients through
 * recipientsByThread. It then collects the message's parts through a second query whose
 * PartCursorCallback fills the accumulator, and for received boxes looks up the sender address.
 * The maps and list passed in are mutated on every call, so they carry state from row to row.
 */
package app.helpers2

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import app.consent.DeviceUtils
import app.db.model.CommMessage as MmsMessage
import app.db.model.CommMessageAttachment as MmsPartsAccumulator
import kotlin.jvm.internal.Ref
import app.contacts.Recipient

/**
 * Handles MMS message processing for conversation building.
 */
class MmsConversationBuilder(
	private val recipientsByThread: HashMap<Long, ArrayList<Recipient>>,
	private val context: Context,
	private val participantsById: HashMap<String, Recipient>,
	private val showArchived: Boolean,
	private val messages: ArrayList<MmsMessage>,
) : (Cursor) -> Unit {

	override fun invoke(cursor: Cursor) {
		val id = CursorUtils.getIdColumn(cursor)
		val box = cursor.getInt(cursor.getColumnIndexOrThrow("msg_box"))
		// MMS dates are stored in seconds, which fit in an Int.
		val date = cursor.getLong(cursor.getColumnIndexOrThrow("date")).toInt()
		val isRead = cursor.getInt(cursor.getColumnIndexOrThrow("read")) == 1
		val threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"))
		val subscriptionId = cursor.getInt(cursor.getColumnIndexOrThrow("sub_id"))
		val state = cursor.getInt(cursor.getColumnIndexOrThrow("st"))

		// Resolve recipients for this message's thread
		val recipients: ArrayList<Recipient> = if (recipientsByThread.containsKey(threadId)) {
			recipientsByThread[threadId]!!
		} else {
			val resolved = ConversationHelper.getRecipients(context, threadId, participantsById)
			recipientsByThread[threadId] = resolved
			resolved
		}
		// Query MMS parts
		val partUri = (if (DeviceUtils.isQOrLater()) {
			android.provider.Telephony.Mms.Part.CONTENT_URI
		} else {
			Uri.parse("content://mms/part")
		})!!
		val selection = "mid = ?"
		val selectionArgs = arrayOf(id.toString())
		// Parts are matched by their mid column against this message's id, and the accumulator's
		// text is read only after the query call returns.
		val accumulator = MmsPartsAccumulator(fileUrls = ArrayList(), messageId = id)

		val contentType = Ref.ObjectRef<String?>()
		val partFlag = Ref.IntRef()

		BlockListChecker.query(
			context, partUri,
			arrayOf("_id", "ct", "text"),
			selection, selectionArgs, null, true,
			PartCursorCallback(
				accumulator,
				partUri,
				showArchived,
				context,
				id,
				contentType,
				partFlag
			)
		)
		val text = accumulator.text

		// Resolve sender info for messages not sent by us
		val messageBox = if (box != 2 && box != 3 && box != 4 && box != 5) {
			// Message from someone else (not sent by us)
			val addrUri = Uri.parse(Telephony.Mms.CONTENT_URI.toString() + "/" + id + "/addr")
			val projection = arrayOf("address")
			// Rows outside boxes 2 to 5 are treated as received. A null cursor, no row of that
			// type, or any exception gives an empty sender, which still goes to getNamePhoto.
			val sender = try {
				// 137 is the PDU "From" address type, which marks the sender row.
				val addrCursor = context.getContentResolver().query(addrUri, projection, "type = 137", null, null)
				if (addrCursor == null) {
					""
				} else {
					// use closes the cursor even when reading the column throws.
					addrCursor.use { c ->
						if (c.moveToFirst()) {
							c.getString(c.getColumnIndexOrThrow("address"))
						} else {
							""
						}
					}
				}
			} catch (e: Exception) {
				""
			}

			val namePhoto = ConversationHelper.getNamePhoto(context, sender)
			val photoUri = namePhoto.photoUri ?: ""
			val senderName = namePhoto.name

			// Create MmsMessage with sender info
			MmsMessage(
				id = id,
				body = text,
				defaultMessageBox = box,
				status = state,
				participants = recipients,
				date = date,
				isRead = isRead,
				threadId = threadId,
				isMMs = true,
				parts = accumulator,
				from = sender,
				displayName = senderName,
				photoUrl = photoUri,
				subscriptionId = subscriptionId,
				mediaContent = false
			)
		} else {
			// Create MmsMessage without sender info (sent by us)
			val messageBox = MmsMessage(
				id = id,
				body = text,
				defaultMessageBox = box,
				status = state,
				participants = recipients,
				date = date,
				isRead = isRead,
				threadId = threadId,
				isMMs = true,
				parts = accumulator,
				from = "",
				displayName = "",
				photoUrl = "",
				subscriptionId = subscriptionId,
				mediaContent = false
			)
			messageBox
		}

		// Add the message
		messages.add(messageBox)

		// Update participants map
		for (recipient in recipients) {
			// Registering each recipient by id lets later rows find them in participantsById.
			participantsById[recipient.id] = recipient
		}
	}

}
