package app.compose

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.db.model.ThreadState
import app.helpers2.ConversationHelper
import app.msg.thread.LoadThreadMessages
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The message list of one conversation screen: puts rows into the list, reloads it from the store
 * and clears the whole conversation. Jobs run in [lifecycleOwner]'s scope (the screen's).
 */
class ComposeViewModel(private val activity: ThreadActivity) {
    @JvmField
    val lifecycleOwner: LifecycleOwner = activity

    /** Shows [states] as the list's rows, [position] being the row that changed (the last one). */
    fun insertMessages(position: Int, states: ArrayList<ThreadState>) {
        activity.threadStates = states
        activity.adapter().updateMessages(position, states)
    }

    /** Reads the newest page of the thread again and shows it. */
    fun refresh() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            LoadThreadMessages(activity).execute { page -> activity.updateMessages(page) }
        }
    }

    /** Deletes every message of the thread (system store and the app's copy), then empties the list. */
    suspend fun clear() {
        ConversationHelper.refreshThreadState(activity.threadId, activity)
        withContext(Dispatchers.Main) { activity.updateMessages(ArrayList()) }
    }
}
