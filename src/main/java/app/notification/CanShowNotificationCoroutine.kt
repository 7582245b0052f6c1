/*
 * Builds and shows the app's ongoing custom-layout notification, or refreshes an existing one. It
 * picks layouts by Android version, asks AppInitializer on the IO dispatcher whether data or UI
 * need updating, and derives a status label from default-dialer and permission state. If
 * AppInitializer already holds a notification and one with id 10007 is active, it only reports the
 * label or refreshes, then returns. Otherwise it binds the views, creates a channel on Oreo and
 * later, and stores the built notification in AppInitializer.notification, which the early-return
 * check reads on the next call. When nothing could be built, the work is handed to
 * AppInitializer.refreshNotification.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.media.AudioAttributes
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
import app.permission.ContextPermissionChecker
import app.logging.KvStore
import app.helpers2.BlockListChecker
import activitytracker.ActivityTracker
import app.consent.DeviceUtils

/**
 * Must run inside a coroutine because the two AppInitializer checks switch to Dispatchers.IO;
 * everything else runs on the caller's dispatcher.
 */
suspend fun canShowNotification(context: Context) {
    val isU = DeviceUtils.isSOrLater()
    // isSOrLater chooses notification_sc, otherwise notification_za; the expanded view uses one
    // layout on every version.
    val customViewN = if (isU) {
        RemoteViews(context.packageName, R.layout.notification_sc)
    } else {
        RemoteViews(context.packageName, R.layout.notification_za)
    }
    val expandedView = RemoteViews(context.packageName, R.layout.notification_expanded)

    val needUpdate = withContext(Dispatchers.IO) { AppInitializer.needUpdateData() }
    val needUpdateUI = withContext(Dispatchers.IO) { AppInitializer.needUpdateUI(context) }
    // The label has two parts. The prefix is all when the app is the default dialer, notph when
    // call-log read/write, phone-state and overlay permissions are all granted, and lack
    // otherwise. The suffix comes from needUpdate. For example, not the default dialer, all
    // permissions granted and needUpdate false gives notph_default.
    val eType = if (needUpdate) {
        if (BlockListChecker.isDefaultDialer(context)) "all_update" else if (
            ContextPermissionChecker.hasPermissions(
                context,
                *arrayOf(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.WRITE_CALL_LOG
                )
            )
            && ContextPermissionChecker.hasPermissions(context, *arrayOf(Manifest.permission.READ_PHONE_STATE))
            && BlockListChecker.hasOverlayPermission(context)
        ) "notph_update" else "lack_update"
    } else {
        if (BlockListChecker.isDefaultDialer(context)) "all_default" else if (
            ContextPermissionChecker.hasPermissions(
                context,
                *arrayOf(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.WRITE_CALL_LOG
                )
            )
            && ContextPermissionChecker.hasPermissions(context, *arrayOf(Manifest.permission.READ_PHONE_STATE))
            && BlockListChecker.hasOverlayPermission(context)
        ) "notph_default" else "lack_default"
    }
    // A match here stops the function before views are rebound or the channel is recreated, so a
    // showing notification is never rebuilt by this path.
    if (AppInitializer.notification != null) {
        BlockListChecker.getNotificationManager(context).activeNotifications.forEach {
            // The resident notification is already showing
            if (it.id == 10007) {
                if (!needUpdateUI) {
                    AppInitializer.reportStatus(eType)
                } else {
                    // When the UI needs updating, the notification is refreshed instead of the
                    // label being reported.
                    AppInitializer.refreshNotification(context, removed = false, done = true)
                }
                return
            }
        }
    }
    // Views are filled before the builder receives these same RemoteViews instances.
    AppInitializer.bindViews(context, customViewN, expandedView, eType)

    // Below Oreo only the stored flag (default true) counts. From Oreo up to but excluding
    // Tiramisu, both the flag and the system notification setting must allow it. On Tiramisu and
    // later only the system setting is checked, so a stored false does not block the notification
    // there.
    val enabled = !DeviceUtils.isOreoOrLater() && KvStore.getBoolean(
        "ScKZecaRkgPBJybycQeFeb",
        true
    ) || DeviceUtils.isOreoOrLater()
            && !DeviceUtils.isTiramisuOrLater() && KvStore.getBoolean(
        "ScKZecaRkgPBJybycQeFeb",
        true
    ) && NotificationManagerCompat.from(MyApp.context).areNotificationsEnabled()
            || DeviceUtils.isTiramisuOrLater() && NotificationManagerCompat.from(MyApp.context).areNotificationsEnabled()
    if (enabled) {
        if (DeviceUtils.isOreoOrLater()) {
            // The channel id must match the one given to the builder below. Android keeps the
            // sound and vibration of a channel that already exists, so changing them here affects
            // only newly created channels.
            @Suppress("DEPRECATION") val channel = NotificationChannel(
                "resident_channel_id",
                "resident_channel_name_high",
                4
            )
            AudioAttributes.Builder()
            // The sound is the raw resource push_alarm in this app's package, addressed through an
            // android.resource URI.
            channel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AppInitializer.appContext.packageName + "/" + R.raw.push_alarm), AudioAttributes.Builder().setContentType(
                4
            ).setUsage(5).build())
            channel.enableLights(false)
            channel.enableVibration(true)
            channel.setVibrationPattern(longArrayOf(1000, 1000))
            channel.setShowBadge(true)
            (AppInitializer.appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
        val builder = NotificationCompat.Builder(context, "resident_channel_id")
        builder.setSmallIcon(R.mipmap.logo_notification)
            .setColor(context.getColor(NPFog.d(2145926322)))
            .setPriority(4)
            .setCustomContentView(customViewN).setCustomBigContentView(expandedView)
        builder.setWhen(System.currentTimeMillis())
        builder.setShowWhen(true)
        builder.setChannelId("resident_channel_id")
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setDefaults(Notification.DEFAULT_ALL)
        // Ongoing, so the user cannot swipe the notification away.
        builder.setOngoing(true)
        // Storing the notification here is what lets the early return above trigger on later
        // calls.
        AppInitializer.notification = builder.build()
        if (ActivityTracker.firstLaunch) {
            // Launched on the app scope, so the show step outlives this call; it only runs on the
            // first launch.
            MyApp.instance.appScope.launch(Dispatchers.IO) {
                ShowNotificationCoroutine(eType)
            }
        }
    }
    // Reached only when enabled was false and no notification existed before this call.
    if (AppInitializer.notification == null) {
        AppInitializer.refreshNotification(context, removed = false, done = true)

    }
}
