package app.msg.thread

import android.database.Cursor
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * After the cached messages are shown: rereads the thread's newest messages from the system SMS store,
 * names unknown senders from [cursor] (the call log's cached names), keeps them in the app's messages
 * table and, when they differ from what is shown, shows them. Closes [cursor].
 */
class ThreadCursorTask(
    private val activity: ThreadActivity,
    private val cursor: Cursor?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fresh = ConversationHelper.loadMessages(activity, activity.threadId, true, 0, 30)
        try {
            for (message in fresh) {
                if (message.isInbox && message.senderName == message.senderPhoneNumber) {
                    message.senderName = ConversationHelper.getNameFromAddress(activity, message.senderPhoneNumber, cursor)
                }
            }
        } finally {
            cursor?.close()
        }
        if (fresh.isEmpty()) return
        ConversationHelper.getMessagesDao(activity).updateCalls(fresh)
        val shown = activity.messageList.takeLast(fresh.size)
        if (shown.map { it.id to it.type } == fresh.map { it.id to it.type }) return
        withContext(Dispatchers.Main) { activity.updateMessages(fresh) }
    }
}
