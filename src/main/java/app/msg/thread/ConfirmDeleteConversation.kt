/*
 * Refreshes the stored state of the activity's thread, then switches to the main dispatcher to
 * post a startup event, show a resource toast and close the activity. Because the refresh is
 * awaited first, the activity finishes only after it completes.
 */
package app.msg.thread

import app.helpers2.BlockListChecker
import app.helpers2.ConversationHelper
import app.consent.DeviceUtils
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfirmDeleteConversation(private val activity: ThreadActivity) {
    suspend fun execute() {
        ConversationHelper.refreshThreadState(activity.threadId, activity)
        withContext(Dispatchers.Main) {
            FinishAfterDelete(activity).execute()
        }
    }

    internal class FinishAfterDelete(private val activity: ThreadActivity) {
        suspend fun execute() {
            DeviceUtils.postStartupEvent()
            BlockListChecker.showResourceToast(activity, 2131955874)
            activity.finish()
        }
    }
}
