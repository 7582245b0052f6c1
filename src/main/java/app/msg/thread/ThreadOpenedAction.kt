package app.msg.thread

import androidx.lifecycle.lifecycleScope
import app.db.model.CommMessage
import app.helpers2.SmsQuery
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once the cached messages are shown ([CachedMessagesLoader]'s onComplete): scrolls to the message
 * a search opened the thread for ("searched_message_id", read once), rereads the thread from the system
 * store ([ThreadCursorTask], on IO, ending with the screen) and starts paging on scroll ([ThreadScrollListener]).
 */
class ThreadOpenedAction(private val activity: ThreadActivity) : () -> Unit {
    override fun invoke() {
        activity.showThreadStates()
        val searchedMessageId = activity.intent.getLongExtra("searched_message_id", -1L)
        // Removed once read, so a later read of this intent does not jump to the message again.
        activity.intent.removeExtra("searched_message_id")
        if (searchedMessageId != -1L) {
            val index = activity.items.indexOfFirst { (it as? CommMessage)?.id == searchedMessageId }
            if (index != -1) activity.binding.listView.scrollToPosition(index)
        }
        val cursor = SmsQuery.queryCursor(activity)
        activity.lifecycleScope.launch(Dispatchers.IO, block = ThreadCursorTask(activity, cursor, null))
        activity.binding.listView.addOnScrollListener(ThreadScrollListener(activity))
    }
}
