package app.db.model

import android.provider.Telephony
import app.contacts.Recipient

/** Full message row used for thread rendering.
 *
 * Field notes:
 *  - [type]          : Telephony.TextBasedSmsColumns.MESSAGE_TYPE_* constant
 *  - [isMMS]         : true for MMS messages
 */
data class CommMessage(
    val id: Long,
    val body: String,
    val type: Int,         // MESSAGE_TYPE_INBOX = 1
    val status: Int,
    val participants: ArrayList<Recipient>,
    val date: Int,         // Unix timestamp (seconds)
    val read: Boolean,
    val threadId: Long,
    val isMMS: Boolean,
    val attachment: CommMessageAttachment?,
    val senderPhoneNumber: String,
    var senderName: String,
    val senderPhotoUri: String,
    val subscriptionId: Int,
    val isScheduled: Boolean,
) : ThreadState() {

    /**
     * Returns a copy, so the original message keeps its old thread id.
     */
    fun withThreadId(id: Long) = copy(threadId = id)

    /** True when this message was received (not sent by the device owner). */
    val isInbox: Boolean
        get() = type == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX

    /** Millisecond timestamp. */
    val dateMillis: Long get() = date * 1000L
}
