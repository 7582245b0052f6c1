package app.msg.thread

import app.db.model.CommMessage
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [DeleteMessages] as a coroutine body: [messages] were just taken off the list at [position]; [last] was its last message. */
class DeleteMessagesJob(
    private val activity: ThreadActivity,
    private val last: CommMessage?,
    private val position: Int,
    private val messages: List<CommMessage>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteMessages(activity, last, position, messages).execute()
    }
}
