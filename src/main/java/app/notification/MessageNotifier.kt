package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.consent.NotificationActions
import com.obvavo.contact.elbelio.MyApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Posts the notification of an incoming SMS: one messaging-style notification per thread (id from
 * the thread id), with a reply field and a mark-as-read button; a tap opens the thread.
 */
class MessageNotifier(val context: Context) {

    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The phone's own side of the messaging style. */
    val user: Person = Person.Builder().setName("Me").build()

    /**
     * Shows message [messageId]'s [body] from [number] ([sender]'s name when known) in thread [threadId]
     * (the callers' order: NotificationRunnable and NotifyRunnable). A spam message's reply button does
     * nothing; [fromReply] (after the user's own reply) does not sound again.
     */
    fun showMessageNotification(
        messageId: Long,
        number: String,
        body: String?,
        threadId: Long,
        photo: Bitmap?,
        sender: String?,
        isSpam: Boolean = false,
        fromReply: Boolean = false
    ) {
        val name = sender?.takeIf { it.isNotEmpty() && it != number }
        val text = body
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notificationId = threadId.hashCode()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        val open = Intent().setClassName(context, THREAD_ACTIVITY).apply {
            putExtra("thread_id", threadId)
            putExtra("thread_title", name ?: number)
            putExtra("thread_number", number)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val contentIntent = PendingIntent.getActivity(context, notificationId, open, flags)
        val actionIntent = { action: String ->
            PendingIntent.getBroadcast(
                context, notificationId,
                Intent(action).setPackage(context.packageName)
                    .putExtra("thread_id", threadId).putExtra("thread_number", number),
                flags
            )
        }
        val replyPendingIntent = actionIntent(NotificationActions.ACTION_REPLY)
        // An extra action to list before the reply button; none for now.
        val replyAction = Ref.ObjectRef<NotificationCompat.Action>()
        MyApp.instance.appScope.launch {
            showMessageNotificationJob(
                CHANNEL_ID, replyAction, if (isSpam) null else replyPendingIntent, true,
                actionIntent(NotificationActions.ACTION_MARK_AS_READ), notificationId, photo, number,
                false, name ?: number, text, contentIntent, fromReply
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "message_channel_id"
        private const val THREAD_ACTIVITY =
            "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity"

        /**
         * The form the Java callers use (Kotlin's default-argument call): the 128-bit of [mask]
         * set means "fromReply left at its default".
         */
        @JvmStatic
        fun showMessageNotification(
            notifier: MessageNotifier, messageId: Long, number: String, body: String?, threadId: Long,
            photo: Bitmap?, sender: String?, isSpam: Boolean, fromReply: Boolean, mask: Int
        ) = notifier.showMessageNotification(
            messageId, number, body, threadId, photo, sender, isSpam, if (mask and 128 != 0) false else fromReply
        )
    }
}
