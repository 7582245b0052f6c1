package sms.mms

import android.content.Context
import android.graphics.Bitmap
import app.notification.MessageNotifier
import kotlin.jvm.internal.Ref

/**
 * Must run on the main thread; BitmapNotifyTask posts it through a main-looper Handler.
 */
internal class NotifyRunnable(
    private val context: Context,
    private val resultHolder: Ref.LongRef,
    private val messageBody: String,
    private val sender: String,
    private val messageId: Long,
    private val avatar: Bitmap?
) : Runnable {
    // Shows the message notification; posted to the main thread.
    override fun run() {
        // fromReply is true because this follows a sent reply; resultHolder.element is the deleted
        // message's id when one was found.
        MessageNotifier(context).showMessageNotification(
            resultHolder.element,
            messageBody,
            sender,
            messageId,
            avatar,
            null,
            fromReply = true
        )
    }
}
