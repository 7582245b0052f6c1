/*
 * Loads the first 12 messages of the activity's thread at offset 0 and sends each one whose id is
 * not already in the activity's message list.
 */
package app.msg.thread

import app.db.model.MessageAttachment
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity

internal class SendPendingMessages(
    private val activity: ThreadActivity,
    private val messages: ArrayList<MessageAttachment>
) {
    suspend fun execute() {
        // The ids are captured once before loading, so membership is checked by id rather than by
        // object equality.
        val sentMessages = activity.messageList.map { it.id }
        val take = maxOf(1, messages.size)
        ConversationHelper.loadMessages(activity, activity.threadId, true, 0, 12)
            .filter { !sentMessages.contains(it.id) }
            .forEach { ThreadActivity.sendMessage(activity, it) }
    }
}
