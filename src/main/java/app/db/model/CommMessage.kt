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
    @JvmField val id: Long,
    @JvmField val body: String,
    @JvmField val type: Int,         // MESSAGE_TYPE_INBOX = 1
    @JvmField val status: Int,
    @JvmField val participants: ArrayList<Recipient>,
    @JvmField val date: Int,         // Unix timestamp (seconds)
    @JvmField val read: Boolean,
    @JvmField val threadId: Long,
    @JvmField val isMMS: Boolean,
    @JvmField val attachment: CommMessageAttachment?,
    @JvmField val senderPhoneNumber: String,
    @JvmField var senderName: String,
    @JvmField val senderPhotoUri: String,
    @JvmField val subscriptionId: Int,
    @JvmField val isScheduled: Boolean,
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
