/*
 * Builds and posts a message notification, either as a big-picture image or as a conversation
 * thread that extends the messages already shown under the same notification id. The avatar is
 * resolved on the IO dispatcher before the builder runs. The builder then picks a style and adds
 * the shared look, sound and actions. The result is posted through manager under notificationId,
 * followed by analytics events.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.app.Person

import analytics.AnalyticsLogger
import com.obvavo.contact.elbelio.R
import app.contact2.ImageFileResolver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

internal suspend fun MessageNotifier.showMessageNotificationJob(
    channelId: String,
    replyAction: Ref.ObjectRef<NotificationCompat.Action>,
    replyPendingIntent: PendingIntent?,
    hasSecondaryButton: Boolean,
    secondaryButtonPendingIntent: PendingIntent?,
    notificationId: Int,
    notificationIcon: Bitmap?,
    senderPhone: String?,
    isImageMessage: Boolean,
    title: String?,
    content: String?,
    contentIntent: PendingIntent?,
    replyOnceOnly: Boolean
) {
    // Builds an avatar from senderPhone only when no icon was passed; with both null the avatar
    // stays null.
    val notificationAvatar: Bitmap? = withContext(Dispatchers.IO) {
        notificationIcon ?: senderPhone?.let {
            ImageFileResolver(context).createAvatar(it)
        }
    }

    val builder = NotificationCompat.Builder(context, channelId).apply {
        // This branch needs both the flag and a bitmap, so an image message without a bitmap is
        // shown as conversation text instead.
        if (isImageMessage && notificationIcon != null) {
            setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(notificationIcon)
            )
            setContentTitle(title)
            setContentText(content)
        }
        else {
            setLargeIcon(notificationAvatar)
            val person = senderPhone?.let {
                Person.Builder()
                    .setName(it)
                    .setKey(title)
                    .build()
            }
            val style = NotificationCompat.MessagingStyle(user)
            // Finds the notification now shown under the same id so its messages carry forward; if
            // there is none, the thread starts empty.
            val menu_moveGoal = manager.activeNotifications.find { it.id == notificationId }
            val menu_alwaysFind = menu_moveGoal?.let {
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it.notification)
            }
            val messageListRef = style.messages

            // Carry over the earlier messages, keeping at most the latest 25
            (menu_alwaysFind?.messages ?: emptyList()).forEach {
                it?.let {
                    messageListRef.add(it)

                    // Trimming inside the loop caps the list even when the old notification held
                    // more; for example, 30 old messages leave the latest 25.
                    if (messageListRef.size > 25) {
                        messageListRef.removeAt(0)
                    }
                }
            }

            messageListRef.add(
                NotificationCompat.MessagingStyle.Message(
                    content,
                    System.currentTimeMillis(),
                    person
                )
            )

            // The new message can raise the count to 26; removing index 0 drops the oldest.
            if (messageListRef.size > 25) {
                messageListRef.removeAt(0)
            }

            setStyle(style)
        }
        setSmallIcon(R.drawable.ic_sms_black_24dp)
        setColor(context.getColor(NPFog.d(2145926322)))
        setContentIntent(contentIntent)
        setPriority(2)
        setDefaults(Notification.DEFAULT_LIGHTS)
        setCategory(NotificationCompat.CATEGORY_MESSAGE)
        setAutoCancel(true)
        // With true, a re-post under the same id updates the notification without sounding again.
        setOnlyAlertOnce(replyOnceOnly)
        setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioManager.STREAM_NOTIFICATION
        )
        // A null element adds nothing here; the reply button below is added either way.
        replyAction.element?.let {
            mActions.add(it)
        }
        addAction(
            R.drawable.ic_reply_black_24dp,
            context.getString(NPFog.d(2147301209)),
            replyPendingIntent
        )
        setChannelId(channelId)
        if (hasSecondaryButton) {
            addAction(
                R.drawable.ic_mark_as_read_black_24dp,
                context.getString(NPFog.d(2147299833)),
                secondaryButtonPendingIntent
            )
            setChannelId(channelId)
        }
    }
    // Reusing the id replaces the earlier notification, which lets the lookup above find and
    // extend it on the next call.
    manager.notify(notificationId, builder.build())
    AnalyticsLogger.logEvent("push_sms_show")
    AnalyticsLogger.logEvent("ica_push_show")
    com.google.gson.internal.c_2.a("m0bs", "push_sms_show")
}
