package app.helpers

import android.app.NotificationManager
import android.content.Context

/** Holds the system notification service of [context]; callers ask it whether notifications are on. */
class NotificationHelper(context: Context) {
    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
