package app.msg.thread

import app.db.model.CommMessage
import app.helpers2.ConversationHelper
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the newest page of a thread's messages from the app's tables. */
class LoadThreadMessages(private val activity: ThreadActivity) {
    /**
     * Reads the stored messages of the activity's thread, keeps the newest 30 (oldest first, as the
     * list shows them) and hands them to [onLoaded] on the main thread.
     */
    suspend fun execute(onLoaded: (ArrayList<CommMessage>) -> Unit) {
        val stored = ConversationHelper.getMessagesDao(activity).loadByIdWithDetails(activity.threadId)
        val page = ArrayList(stored.sortedBy { it.date }.takeLast(30))
        withContext(Dispatchers.Main) { onLoaded(page) }
    }
}
