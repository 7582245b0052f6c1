package app.helpers2

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Telephony
import app.calllog.model.NamePhoto
import app.contacts.Recipient
import app.db.model.Attachment
import app.db.model.CommMessage
import app.db.model.CommMessageAttachment
import kotlin.jvm.internal.Ref
import org.gorilla.commons.models.PhoneNumber

// The MMS pieces MmsConversationBuilder reads a message with: the parts collector, the thread's
// participants and the sender's name and photo.

/** The recipient's id in the canonical-address table, as the participants map keys it. */
internal val Recipient.id: String
    get() = rawId.toString()

/** MmsConversationBuilder's named form of an MMS's parts: its text and its attachments. */
internal fun MmsPartsAccumulator(fileUrls: ArrayList<Attachment>, messageId: Long): CommMessageAttachment =
    CommMessageAttachment(messageId, "", fileUrls)

/**
 * MmsConversationBuilder's named form of an MMS row ([CommMessage]): [defaultMessageBox] is the
 * message box, [from], [displayName] and [photoUrl] the sender's address, name and photo, and
 * [mediaContent] the scheduled flag.
 */
internal fun MmsMessage(
    id: Long,
    body: String,
    defaultMessageBox: Int,
    status: Int,
    participants: ArrayList<Recipient>,
    date: Int,
    isRead: Boolean,
    threadId: Long,
    isMMs: Boolean,
    parts: CommMessageAttachment?,
    from: String,
    displayName: String,
    photoUrl: String,
    subscriptionId: Int,
    mediaContent: Boolean,
): CommMessage = CommMessage(
    id, body, defaultMessageBox, status, participants, date, isRead, threadId, isMMs, parts,
    from, displayName, photoUrl, subscriptionId, mediaContent,
)

/**
 * The participants of the thread [threadId]: each recipient id of the thread, taken from
 * [participantsById] when it is there, else built from its address and the contact that has it.
 */
internal fun ConversationHelper.getRecipients(
    context: Context,
    threadId: Long,
    participantsById: HashMap<String, Recipient>,
): ArrayList<Recipient> {
    val recipients = ArrayList<Recipient>()
    val ids = ArrayList<Int>()
    BlockListChecker.query(
        context, Uri.parse("${Telephony.Threads.CONTENT_URI}?simple=true"), arrayOf(Telephony.Threads.RECIPIENT_IDS),
        "${Telephony.Threads._ID} = ?", arrayOf(threadId.toString()),
    ) { cursor ->
        (cursor.getString(0) ?: "").split(" ").mapNotNullTo(ids) { it.trim().toIntOrNull() }
    }
    for (id in ids) {
        val known = participantsById[id.toString()]
        if (known != null) {
            recipients.add(known)
            continue
        }
        val address = resolveRecipients(context, arrayListOf(id)).firstOrNull() ?: continue
        val (name, photo) = lookupContact(context, address)
        recipients.add(
            Recipient(id, id, name, photo, arrayListOf(PhoneNumber(address, 0, "", address)), ArrayList(), ArrayList())
        )
    }
    return recipients
}

/** The name and photo of the contact with the number [address]; the address itself and no photo when none has it. */
internal fun ConversationHelper.getNamePhoto(context: Context, address: String): NamePhoto {
    val (name, photo) = lookupContact(context, address)
    return NamePhoto(name, photo.ifEmpty { null })
}

/**
 * Reads the part rows (_id, ct, text) of the MMS [messageId] into [parts]: text parts make up its
 * text, the others (images, video, audio, vCards...) become attachments at [partUri]/_id, with their
 * size read for images when [getImageResolutions] is set. The SMIL layout part is passed over.
 * [contentType] ends with the last part's type and [partCount] with the number of parts read.
 */
internal class PartCursorCallback(
    private val parts: CommMessageAttachment,
    private val partUri: Uri,
    private val getImageResolutions: Boolean,
    private val context: Context,
    private val messageId: Long,
    private val contentType: Ref.ObjectRef<String?>,
    private val partCount: Ref.IntRef,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val partId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        val type = cursor.getString(cursor.getColumnIndexOrThrow("ct")) ?: ""
        contentType.element = type
        partCount.element++
        when {
            type == "text/plain" -> {
                val text = cursor.getString(cursor.getColumnIndexOrThrow("text")) ?: ""
                parts.text = if (parts.text.isEmpty()) text else parts.text + "\n" + text
            }
            type == "application/smil" -> Unit
            else -> {
                val uri = Uri.withAppendedPath(partUri, partId.toString())
                var width = 0
                var height = 0
                if (getImageResolutions && type.startsWith("image/")) {
                    try {
                        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                        width = options.outWidth.coerceAtLeast(0)
                        height = options.outHeight.coerceAtLeast(0)
                    } catch (e: Exception) {
                        // The size stays unknown (0) when the part can't be read.
                    }
                }
                parts.attachments.add(Attachment(partId, messageId, uri.toString(), type, width, height, ""))
            }
        }
    }
}
