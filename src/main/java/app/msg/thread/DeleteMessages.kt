/*
 * Handles the aftermath of deleting messages from an open thread. If the deleted message was not
 * the last one shown, the stored subject is set to the body of the current last message. The
 * thread states are then rebuilt off the main thread. The adapter is updated, or the thread state
 * refreshed if nothing remains. Finally each deleted message is removed from storage. Every IO
 * step is awaited in order, so later steps see the list and thread id that earlier steps left
 * behind.
 */
package app.msg.thread

import android.text.TextUtils
import app.consent.DeviceUtils
import app.contact2.ImageFileResolver
import app.db.model.CommMessage
import app.db.model.ContactQueryParams
import app.db.model.ThreadState
import app.helpers2.ConversationHelper
import app.helpers2.PermissionGuide
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteMessages(
    private val activity: ThreadActivity,
    private val message: CommMessage?,
    private val position: Int,
    private val messages: List<CommMessage>
) {
    suspend fun execute() {
        val last = activity.messageList.lastOrNull()
        // An empty list combined with a null message compares null to null, so the subject update
        // is skipped.
        if (last?.id != message?.id) {
            activity.messageList.lastOrNull()?.let {
                withContext(Dispatchers.IO) {
                    ConversationPayload(activity, it).execute()
                }
            }
        }

        activity.threadStates = withContext(Dispatchers.IO) {
            ReloadMessages(activity).execute()
        }
        // The emptiness check reads the list after the reload, so a thread left with no messages
        // gets its stored state refreshed instead of an adapter update.
        if (activity.messageList.isEmpty()) {
            withContext(Dispatchers.IO) {
                RefreshThreadState(activity).execute()
            }
        } else {
            val adapter = activity.adapter()
            adapter.updateMessages(
                position,
                activity.threadStates
            )
            adapter.onItemCountChanged.invoke(0)
        }
        withContext(Dispatchers.IO) {
            PostDeleteSummary(messages, activity).execute()
        }
    }

    internal class ConversationPayload(
        private val activity: ThreadActivity,
        private val message: CommMessage
    ) {
        suspend fun execute() {
            val dao = ConversationHelper.conversationDao(activity)
            dao.updateSubject(activity.threadId, message.body)
        }
    }

    internal class ReloadMessages(private val activity: ThreadActivity) {
        fun execute(): ArrayList<ThreadState> {
            return activity.buildThreadStates()
        }
    }

    internal class RefreshThreadState(private val activity: ThreadActivity) {
        suspend fun execute() {
            ConversationHelper.refreshThreadState(activity.threadId, activity)
        }
    }

    internal class PostDeleteSummary(
        private val messages: List<CommMessage>,
        private val activity: ThreadActivity
    ) {
        /**
         * Removal runs before the summary update, so the summary is computed from what is left in
         * storage.
         */
        suspend fun execute() {
            messages.forEach {
                ConversationHelper.removeMessage(
                    activity,
                    it.id,
                    it.isMMS
                )
            }
            ConversationHelper.updateThreadSummary(activity.threadId, activity)
            if (activity.messageList.isNotEmpty()) {
                // Any remaining unscheduled message ends the work here. Only a thread whose
                // remaining messages are all scheduled is moved under a freshly generated id.
                if (activity.messageList.any { !it.isScheduled }) return
                val last = activity.messageList.last()
                val newThreadId = DeviceUtils.generateRandomId()
                val params = activity.contactParams
                val resolver = ImageFileResolver(activity)
                val recipients = PermissionGuide.collectNormalizedNumbers(last.participants)
                // A photo is looked up only for a single recipient; groups get an empty string.
                val photoUri =
                    if (recipients.size == 1) resolver.getPhotoUri(recipients.first()) else ""
                // A group conversation uses its title. Otherwise the first phone number of each
                // participant is joined, so participants with numbers 111 and 222 give "111, 222",
                // and a participant without numbers adds an empty entry.
                val snippet =
                    if (params != null && params.isGroupConversation) params.title else (TextUtils.join(", ", last.participants.map {
                        it.phoneNumbers.firstOrNull()?.value ?: ""
                    }) ?: "")
                val contactParams = ContactQueryParams(
                    newThreadId,
                    last.body,
                    last.date,
                    true,
                    snippet,
                    photoUri,
                    recipients.size > 1,
                    recipients.first(),
                    true,
                    params != null && params.isGroupConversation,
                    false,
                    false
                )
                // An insert failure is only printed, so the summary rebuild and the thread id
                // switch below still run.
                try {
                    ConversationHelper.conversationDao(activity).insert(contactParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ConversationHelper.rebuildSummary(activity, activity.messageList, newThreadId)
                // The id is replaced last, after the summary is rebuilt under it, so later
                // operations on the activity address the new thread.
                activity.threadId = newThreadId
            } else
                withContext(Dispatchers.Main) {
                    FinishDeleteMessages(activity).execute()
                }
        }

        internal class FinishDeleteMessages(private val activity: ThreadActivity) {
            suspend fun execute() {
                activity.finish()
            }
        }
    }
}
