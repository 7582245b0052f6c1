/*
 * Loads a thread's stored messages into the activity, deletes scheduled messages that are already
 * due from storage and from the list, then sorts the list by date and keeps only the newest 30.
 * The activity's message list is the shared state: it is replaced here before setupAdapter and the
 * main-thread title and composer updates read it. onComplete runs last, on the main thread.
 */
package app.msg.thread

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import app.ui.binding.HomeFragmentBinding
import app.logging.KvStore
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.model.CommMessage
import app.helpers2.ConversationHelper

class CachedMessagesLoader(
    private val activity: ThreadActivity,
    private val onComplete: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (launched by ThreadInitializer). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Load cached messages from storage
        var loadFailed = false
        // A stored boolean flag picks which query fills the list; any load error leaves an empty
        // list and sets loadFailed.
        activity.messages = try {
            activity.applicationContext
            val msgs = if (KvStore.getBoolean("oblMloRywd", false)) ConversationHelper.getMessagesDao(activity).loadRecentCalls(activity.threadId) else ConversationHelper.getMessagesDao(activity).loadByIdWithDetails(activity.threadId)
            ArrayList(msgs)
        } catch (e: Exception) {
            loadFailed = true
            ArrayList()
        }

        val conversationId = activity.threadId
        val threadMessages = activity.messages
            ?: ConversationHelper.getMessagesDao(activity).loadThreadCalls(conversationId)

        // Remove overdue scheduled messages
        // The half-second margin also counts messages due almost now as overdue, so they are
        // not shown and then sent a moment later.
        val now = System.currentTimeMillis() + 500L
        try {
            val overdueMessages = threadMessages.filter { message ->
                message.isScheduled && message.dateMillis < now
            }
            overdueMessages.forEach { message ->
                ConversationHelper.getMessagesDao(activity).removeById(message.id)
            }
            val remainingMessages = threadMessages.filter { message ->
                !(message.isScheduled && message.dateMillis < now)
            }
            // The conversation record is deleted only when it is scheduled, no messages remain and
            // the load succeeded, so a failed read never deletes a thread.
            if (remainingMessages.isEmpty() && !loadFailed) {
                val scheduledInfo = ConversationHelper.getConversationsDao(activity)
                    .getById(conversationId)
                if (scheduledInfo?.isScheduled == true) {
                    ConversationHelper.getConversationsDao(activity).deleteByThreadId(conversationId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The cleanup above deletes from storage but leaves the activity's list as it was, so due
        // scheduled entries are dropped from the list here, using the same cutoff.
        activity.messages.removeAll { it.isScheduled && it.dateMillis < now }
        // Sort messages by date
        if (activity.messages.size > 1) {
            activity.messages.sortWith(MessageTimeComparator())
        }

        // Limit to 30 messages
        if (activity.messages.size > 30) {
            activity.messages = ArrayList(activity.messages.takeLast(30))
        }

        ThreadActivity.loadParticipants(activity)

        activity.setupAdapter()

        // Update the UI on the main thread
        withContext(Dispatchers.Main) {
            // An empty thread gets the keyboard and focus on the input field.
            if (activity.messages.isEmpty()) {
                activity.window.setSoftInputMode(5)
                activity.binding.headerBinding.inputEdit.requestFocus()
            }
            ThreadActivity.updateThreadTitle(activity)
            ThreadActivity.updateMessageComposer(activity)
            onComplete.invoke()
        }
    }

    class MessageTimeComparator : Comparator<CommMessage> {
        override fun compare(msg1: CommMessage, msg2: CommMessage): Int {
            // Orders messages by date, oldest first; compareValues also accepts null and places it
            // before any value.
            return compareValues(msg1.date, msg2.date)
        }
    }
}
