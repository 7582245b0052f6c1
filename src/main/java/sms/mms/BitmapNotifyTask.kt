/*
 * Runs as a Function0 that sends a reply, deletes the matching stored message and marks its thread
 * read. It then hands an avatar bitmap and the deleted id to NotifyRunnable on the main thread,
 * and clears pending and thread state. Failures in the reply-and-delete steps are logged, and the
 * steps after them still run.
 */
package sms.mms

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.contact2.ImageFileResolver
import app.db.model.CommMessage
import app.helpers2.callDao
import app.helpers2.clearPending
import app.helpers2.loadBitmap
import app.helpers2.logError
import app.helpers2.markThreadRead
import app.helpers2.queryCall
import app.helpers2.sendReply
import app.helpers2.threadDao
import kotlin.jvm.internal.Ref
import java.util.Collections

internal class BitmapNotifyTask(
    private val context: Context,
    private val sender: String,
    private val messageBody: String,
    private val notificationId: Ref.ObjectRef<Int>,
    private val messageId: Long
) : Function0<Unit> {
    // Sends the reply, removes the queried message and then posts
    // the notification update to the main thread via Handler.
    override fun invoke() {
        // This stays 0 when no message is found or an exception occurs before it is set;
        // NotifyRunnable reads it later.
        val resultHolder = Ref.LongRef()

        try {
            sendReply(
                context,
                sender,
                Collections.singletonList(messageBody),
                notificationId.element,
                emptyList(),
                null
            )

            val message = queryCall(context, messageId, false, 0, 4).lastOrNull() as CommMessage?

            if (message != null) {
                callDao(context).deleteCall(message)
                resultHolder.element = message.id
                markThreadRead(messageId, context)
            }
        } catch (e: Exception) {
            logError(context, e)
        }

        val resolver = ImageFileResolver(context)
        val image = resolver.getPhotoUri(messageBody)
        // The bitmap is decoded on the calling thread before posting, so the main-thread runnable
        // receives a ready bitmap or null.
        val bitmap = loadBitmap(context, image)
        Handler(Looper.getMainLooper()).post(
            NotifyRunnable(
                context,
                resultHolder,
                messageBody,
                sender,
                messageId,
                bitmap
            )
        )
        // post only queues the runnable, so these cleanups do not wait for the notification to
        // appear.
        clearPending(messageId, context)
        threadDao(context).clearThread(messageId)
    }
}
