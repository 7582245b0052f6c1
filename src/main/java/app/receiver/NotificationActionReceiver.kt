package app.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callhelper.CallServiceHolder
import app.consent.NotificationActions
import app.helpers2.ConversationHelper

/**
 * Handles the buttons of the app's notifications, whose broadcasts carry the actions of
 * [NotificationActions]: answer / hang up on the call notification (CallBlocker), mark as read and
 * reply on a message notification (MessageNotifier; its intent carries "thread_id" and
 * "thread_number", and the notification id is the thread id's hash).
 *
 * The actions start with the package name, so the manifest declares them as
 * "com.obvavo.contact.elbelio.action.accept_call" and so on.
 */
class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            NotificationActions.ACTION_ACCEPT_CALL -> CallServiceHolder.answer()
            NotificationActions.ACTION_DECLINE_CALL -> CallServiceHolder.hangup()
            NotificationActions.ACTION_MARK_AS_READ -> {
                val threadId = intent.getLongExtra("thread_id", 0L)
                val pending = goAsync()
                Thread {
                    try {
                        ConversationHelper.markThreadMessagesRead(threadId, context)
                        ConversationHelper.markConversationRead(context, threadId)
                    } finally {
                        pending.finish()
                    }
                }.start()
                cancelThreadNotification(context, threadId)
            }
            NotificationActions.ACTION_REPLY -> {
                // The reply button carries no text input: it opens the thread to write the answer.
                val threadId = intent.getLongExtra("thread_id", 0L)
                val number = intent.getStringExtra("thread_number")
                val open = Intent().setClassName(context, THREAD_ACTIVITY)
                    .putExtra("thread_id", threadId)
                    .putExtra("thread_title", number)
                    .putExtra("thread_number", number)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(open)
                cancelThreadNotification(context, threadId)
            }
        }
    }

    private fun cancelThreadNotification(context: Context, threadId: Long) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(threadId.hashCode())
    }

    private companion object {
        const val THREAD_ACTIVITY = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity"
    }
}
