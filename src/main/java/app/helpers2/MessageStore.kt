package app.helpers2

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.provider.Telephony
import android.telephony.SmsManager
import app.db.dao.MessageDaoContract
import app.db.model.Attachment
import app.db.model.CommMessage
import app.db.model.ContactQueryParams
import app.sync.util.SmsSender
import com.obvavo.contact.elbelio.function.msg.helper.SmsException

// The SMS receivers' and the quick reply's short names for ConversationHelper's work.

/** The app's stored messages (CommDatabase). */
fun callDao(context: Context): MessageDaoContract = ConversationHelper.getMessagesDao(context)

/** The app's stored conversations, with the read marks the receivers need. */
fun threadDao(context: Context): ThreadStore = ThreadStore(context)

/** One page of a thread's messages, oldest first (see ConversationHelper.loadMessages). */
fun queryCall(context: Context, threadId: Long, getImageResolutions: Boolean, offset: Int, limit: Int): ArrayList<CommMessage> =
    ConversationHelper.loadMessages(context, threadId, getImageResolutions, offset, limit)

fun queryConversations(context: Context, threadId: Long): ArrayList<ContactQueryParams> =
    ConversationHelper.getConversations(context, threadId)

/** The call log's names for numbers, the name fallback of a notification. */
fun queryCursor(context: Context): Cursor? = SmsQuery.queryCursor(context)

fun saveConversation(context: Context, conversation: ContactQueryParams) =
    ConversationHelper.insertOrUpdateConversation(context, conversation)

/** Updates the launcher badge from the unread conversations. */
fun refreshThreads(conversations: List<ContactQueryParams>) = ConversationHelper.updateUnreadCountBadge(conversations)

/** Marks the thread's messages read in the system store. */
fun clearPending(threadId: Long, context: Context) = ConversationHelper.markThreadMessagesRead(threadId, context)

/** Rereads the thread's summary into the stored conversation. */
fun markThreadRead(threadId: Long, context: Context) = ConversationHelper.updateLastConversationMessage(threadId, context)

fun loadBitmap(context: Context, photoUri: String?): Bitmap? = ConversationHelper.getNotificationBitmap(context, photoUri)

fun logError(context: Context, error: Throwable) = BlockListChecker.showErrorToast(context, error)

/** Plain-call form of String.toDisplayNumber. */
fun toDisplayNumber(number: String): String = number.toDisplayNumber()

/**
 * Sends [text] as SMS to each of [addresses] on [subscriptionId] (the default SMS SIM when null) through
 * SmsSender, after writing it to the system outbox; a refused send is marked failed there. SmsSender sends
 * text only, so [attachments] are not sent. [messageId], when given, is the app's stored (scheduled) copy
 * of this message, removed once it is sent.
 */
fun sendReply(
    context: Context,
    text: String,
    addresses: List<String>,
    subscriptionId: Int?,
    attachments: List<Attachment>,
    messageId: Long?,
) {
    if (text.isBlank()) return
    val subId = subscriptionId ?: SmsManager.getDefaultSmsSubscriptionId()
    val sender = SmsSender.instance ?: SmsSender(context.applicationContext as Application).also { SmsSender.instance = it }
    for (address in addresses) {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, address)
            put(Telephony.Sms.BODY, text)
            put(Telephony.Sms.DATE, System.currentTimeMillis())
            put(Telephony.Sms.READ, 1)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            put(Telephony.Sms.THREAD_ID, Telephony.Threads.getOrCreateThreadId(context, address))
            put(Telephony.Sms.SUBSCRIPTION_ID, subId)
        }
        val uri = context.contentResolver.insert(Telephony.Sms.CONTENT_URI, values) ?: continue
        try {
            sender.sendSms(subId, address, text, false, uri)
        } catch (e: SmsException) {
            val failed = ContentValues().apply { put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_FAILED) }
            context.contentResolver.update(uri, failed, null, null)
        }
    }
    if (messageId != null) callDao(context).removeById(messageId)
}

/** The stored conversations' read marks and unread list (CommDatabase's conversations table). */
class ThreadStore(private val context: Context) {
    /** Marks the thread's conversation read. */
    fun clearThread(threadId: Long) = ConversationHelper.markConversationRead(context, threadId)

    /** The stored conversations with unread messages. */
    fun fetchThreads(): List<ContactQueryParams> = ConversationHelper.getUnreadConversations(context)
}

/** The phone contact's name and photo URI for [address]; the address and "" when no contact has it. */
fun lookupNamePhoto(context: Context, address: String): Pair<String, String> = ConversationHelper.lookupContact(context, address)
