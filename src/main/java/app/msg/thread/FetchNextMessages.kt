/*
 * Loads the next page of 24 messages at the activity's offset and adds the unseen ones to the
 * front of its list. It marks the end when a page brings nothing new and rebuilds the thread
 * states. Then, on the main dispatcher, it clears the loading flag and refreshes the adapter at
 * the given message's position.
 */
package app.msg.thread

import app.db.model.CommMessage
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchNextMessages(
    private val activity: ThreadActivity,
    private val message: CommMessage
) {
    suspend fun execute() {
        val paginated =
            ConversationHelper.loadMessages(activity, activity.threadId, true, activity.offset, 24)
        // Messages already listed are dropped by equality, so a page whose 24 messages are all
        // present yields no new items.
        val newItems = paginated.filter { !activity.messageList.contains(it) }
        activity.messageList.addAll(0, newItems)
        // The end is detected from new items rather than page size.
        activity.reachedEnd = newItems.isEmpty()
        activity.threadStates = activity.buildThreadStates()
        withContext(Dispatchers.Main) {
            UpdateAdapterPosition(activity, message).execute()
        }
    }

    internal class UpdateAdapterPosition(
        private val activity: ThreadActivity,
        private val message: CommMessage
    ) {
        suspend fun execute() {
            activity.loading = false
            activity.adapter().updateMessages(
                activity.threadStates.indexOfFirst { it == message },
                activity.threadStates
            )
        }
    }
}
