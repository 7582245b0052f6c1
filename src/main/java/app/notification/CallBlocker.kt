/*
 * Builds and posts the in-call service's ongoing-call notification. updateNotification reads the
 * current call from CallServiceHolder, wraps its number in a CallContact with an empty name and
 * passes it to CallEventHandler. BlockJob, when invoked, runs post on the main dispatcher. post
 * picks the channel, priority and buttons from the call state and highPriority, then posts under
 * one fixed id.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.Call
import androidx.core.app.NotificationCompat
import app.callhelper.CallServiceHolder
import app.consent.NotificationActions
import app.helpers2.CallUtils
import call.model.CallContact
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The ongoing-call notification (id 42) of the in-call service: the caller's name or number, the
 * call state, answer/hang-up buttons while ringing; a tap opens the call screen.
 */
class CallBlocker(private val service: CallerCallService) {
    val notificationManager: NotificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Posts or refreshes the notification for the current call; highPriority lets a ringing call pop up. */
    fun updateNotification(highPriority: Boolean) {
        // With no current call nothing is posted, and any earlier call notification stays as it
        // was.
        val call = CallServiceHolder.currentCall ?: return
        // A null number becomes the empty string, so the title can end up empty when the contact
        // has no name either.
        val number = CallUtils.getPhoneNumber(call) ?: ""
        CallEventHandler(this, highPriority, call).invoke(CallContact(null, "", number, ""))
    }

    internal fun post(contact: CallContact, highPriority: Boolean, call: Call) {
        val ringing = CallUtils.getCallState(call) == Call.STATE_RINGING
        // Urgent needs both conditions: for example, highPriority true on an active call still
        // uses the default channel and gets no full-screen intent.
        val urgent = highPriority && ringing
        val channelId = if (urgent) CHANNEL_HIGH else CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two channel ids are needed because re-creating an existing channel cannot raise its
            // importance.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId, "Calls",
                    if (urgent) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val open = PendingIntent.getActivity(service, 0, CallActivity.newIntent(service), flags)
        // Each button is a broadcast limited to this app's package, so only the app's own receiver
        // gets it.
        val action = { name: String, code: Int ->
            PendingIntent.getBroadcast(service, code, Intent(name).setPackage(service.packageName), flags)
        }
        val builder = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.mipmap.logo_notification)
            .setContentTitle(contact.name?.takeIf { it.isNotEmpty() } ?: contact.number)
            .setContentText(if (ringing) "Incoming call" else "Ongoing call")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(open)
            .setOngoing(true)
            .setAutoCancel(false)
        if (ringing) {
            builder.addAction(0, "Answer", action(NotificationActions.ACTION_ACCEPT_CALL, 0))
        }
        builder.addAction(0, "Hang up", action(NotificationActions.ACTION_DECLINE_CALL, 1))
        if (urgent) {
            // The full-screen intent reuses the tap intent, so a ringing call can open the call
            // screen directly.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH).setFullScreenIntent(open, true)
        }
        // Every update uses NOTIFICATION_ID, so it replaces the previous call notification instead
        // of stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    /** Builds and posts the notification for a looked-up caller (started by [CallEventHandler]). */
    class BlockJob(
        private val blocker: CallBlocker,
        private val contact: CallContact,
        private val highPriority: Boolean,
        private val call: Call,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Whatever dispatcher runs the job, post and its NotificationManager calls happen on
            // the main thread.
            withContext(Dispatchers.Main) { blocker.post(contact, highPriority, call) }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 42
        private const val CHANNEL = "call_channel_id"
        private const val CHANNEL_HIGH = "call_channel_high_id"
    }
}
