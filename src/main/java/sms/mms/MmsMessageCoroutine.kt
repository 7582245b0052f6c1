/*
 * Handles an incoming MMS message in one of two ways, then updates its stored records. Without
 * image loading, it may show a block notification when the SMS block flag is set. With image
 * loading, it fetches the first attachment as a circle-cropped bitmap and passes it, with the
 * caller details, to a loader run on a background thread. Both paths then delete the message
 * through the call DAO, save the thread's conversation, refresh the threads and post a startup
 * event.
 */
package sms.mms

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.calllog.model.StartupEvent
import app.db.model.CommMessage
import app.db.model.ContactQueryParams
import app.helpers2.CallerInfoLoader
import app.helpers2.callDao
import app.helpers2.queryConversations
import app.helpers2.queryCursor
import app.helpers2.refreshThreads
import app.helpers2.saveConversation
import app.helpers2.threadDao
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import blockhelper.BlockHelperManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ExecutionException
import app.threads.BackgroundRunner

suspend fun handleMmsMessage(loadImage: Boolean, message: CommMessage, context: Context, address: String) {
    if (!loadImage) {
        val smsIsBlocked = BlockHelperManager.smsPermissionLiveData.value

        // The LiveData value is nullable, so a null value is treated as not blocked.
        if (smsIsBlocked == true) {
            if (CallerReminderNotifier.canNotify()) {
                CallerReminderNotifier.showNotification(
                    context,
                    BlockReason.MESSAGE_BLOCK,
                    -1
                )
            }
        }
    } else {
        // Load the first attachment as a bitmap off the main thread
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            val request = Glide.with(context).asBitmap()
            // Requires a non-null attachment holding at least one entry; otherwise these calls
            // throw.
            val attachment = message.attachment!!
            val uri = Uri.parse(attachment.attachments.first().uriString)
            try {
                // get() blocks this IO thread until Glide finishes, and a failed load becomes a
                // null bitmap.
                request.load(uri).circleCrop().submit().get()
            } catch (e: ExecutionException) {
                null
            }
        }

        val body = message.body
        // An empty body falls back to a string resource for the display name.
        val displayName = if (body.length <= 0) context.getString(NPFog.d(2147301191)) else body
        val cursor = queryCursor(context)
        val loader = CallerInfoLoader(context, address, cursor, message.id, displayName, message.threadId, bitmap, true)
        BackgroundRunner.ensureBackgroundThread { loader.invoke() }
    }

    withContext(Dispatchers.IO) {
        callDao(context).deleteCall(message)

        // When no conversation matches the thread, the block returns early and skips the save, the
        // refresh and the event.
        val conversation = queryConversations(context, message.threadId).firstOrNull() as ContactQueryParams?
            ?: return@withContext

        saveConversation(context, conversation)
        refreshThreads(threadDao(context).fetchThreads())
        EventBus.getDefault().post(StartupEvent(2))
    }
}
