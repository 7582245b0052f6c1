package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.logging.KvStore
import com.blankj.utilcode.util.Utils
import com.obvavo.contact.elbelio.R

/**
 * Posts the re-engagement reminders (data expired, permissions, blocked messages, missed calls,
 * reports …). Each opens the splash screen with the reason's code as launch source. Reminders are
 * throttled: [canNotify] allows one per minute.
 */
object CallerReminderNotifier {
    private const val CHANNEL_ID = "reminder_channel_id"
    private const val LAST_TIME_KEY = "caller_reminder_last_time"
    private const val MIN_INTERVAL_MS = 60_000L

    @JvmField
    val instance: CallerReminderNotifier = this

    /** True when notifications are allowed and no reminder went out in the last minute. */
    @JvmStatic
    fun canNotify(): Boolean {
        if (!isAvailable()) return false
        val last = KvStore.getLong(LAST_TIME_KEY, 0L)
        return System.currentTimeMillis() - last >= MIN_INTERVAL_MS
    }

    /** Whether the user lets the app post notifications at all. */
    @JvmStatic
    fun isAvailable(): Boolean =
        NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()

    /**
     * Posts the reminder for [reason]. [notifyId] -1 gives each post its own id (so they stack);
     * by default a reason replaces its previous reminder. Returns whether it was posted.
     */
    @JvmOverloads
    fun showNotification(context: Context, reason: BlockReason, notifyId: Int = reason.requestCode): Boolean {
        if (!isAvailable()) return false
        return try {
            val intent = Intent().setClassName(context, SPLASH).apply {
                putExtra("jCWDFWmX8lPCtqQ4", reason.code)
                reason.extra?.let { putExtra("XznmZhc2J7", it) }
                when (val info = reason.extraInfo) {
                    is Parcelable -> putExtra("WJM0CdY7Kh", info)
                    null -> {}
                    else -> if (reason.extra == null) putExtra("XznmZhc2J7", info.toString())
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            val pending = PendingIntent.getActivity(
                context, reason.requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID, context.getString(R.string.reminder_channel_name),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo_notification)
                .setContentTitle(reason.text ?: context.getString(titleOf(reason)))
                .setContentText(reason.contentText ?: context.getString(bodyOf(reason)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            val id = if (notifyId == -1) (System.currentTimeMillis() % Int.MAX_VALUE).toInt() else notifyId
            manager.notify(id, notification)
            KvStore.putLong(System.currentTimeMillis(), LAST_TIME_KEY)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The form the Java callers use (Kotlin's default-argument call): the 4-bit of [mask] set means
     * "use the default id". The fifth argument is unused.
     */
    @JvmStatic
    fun showNotification(
        notifier: CallerReminderNotifier, context: Context, reason: BlockReason,
        notifyId: Int?, unused: Any?, mask: Int
    ): Boolean = if (mask and 4 != 0 || notifyId == null) notifier.showNotification(context, reason)
    else notifier.showNotification(context, reason, notifyId)

    /**
     * A reminder raised from the call-state receiver: [callStateStatus] (the state it logged) goes
     * along as the reason's launch extra.
     */
    fun showNotification(context: Context, reason: BlockReason, callStateStatus: String?): Boolean {
        reason.extra = callStateStatus
        return showNotification(context, reason)
    }

    /** A reminder that the user asked for (no throttle), e.g. the add-shortcut prompt. */
    @JvmStatic
    fun showReminder(context: Context, reason: BlockReason): Boolean = showNotification(context, reason)

    /** "You have missed calls" with the caller's number or name. */
    @JvmStatic
    fun notifyMissedCall(context: Context, number: String): Boolean {
        val reason = BlockReason.PHONE_MISS
        reason.text = context.getString(R.string.str_7f130d1b)
        reason.contentText = number
        return showNotification(context, reason, -1)
    }

    /** "You have new spam reports" nearby, after the onboarding is done and within the throttle. */
    fun notifyNearbyReport(context: Context): Boolean {
        if (!KvStore.getBoolean("authorize_permission", false) || !canNotify()) return false
        return showNotification(context, BlockReason.NEARBY_REPORT)
    }

    private fun titleOf(reason: BlockReason): Int = when (reason) {
        BlockReason.DATA_EXPIRED, BlockReason.DATA_EXPIRED6, BlockReason.RESIDENT_DATA_EXPIRED ->
            R.string.reminder_data_expired_title
        BlockReason.OPEN_BLOCK -> R.string.str_7f130dd7
        BlockReason.MESSAGE_BLOCK -> R.string.reminder_message_block_title
        BlockReason.QUICK_CALL -> R.string.str_7f130ac3
        BlockReason.DEFAULT_PERMISSION, BlockReason.INCOMPLETE_PERMISSIONS,
        BlockReason.RESIDENT_COMBINE_PERMISSION, BlockReason.RESIDENT_DEFAULT_DIALER_PERMISSION ->
            R.string.reminder_permission_title
        BlockReason.CHOOSE_DEFAULT_BG -> R.string.str_7f130ac0
        BlockReason.FLOAT_CLOSE, BlockReason.FLOAT_NEW_CLOSE -> R.string.str_7f130e9d
        BlockReason.REPORT_AGREE -> R.string.str_7f130acc
        BlockReason.TODAY_REPORT -> R.string.reminder_today_report_title
        BlockReason.NEARBY_REPORT -> R.string.str_7f130d17
        BlockReason.ADD_SHORTCUT -> R.string.reminder_shortcut_title
        BlockReason.PHONE_MISS -> R.string.str_7f130d1b
        BlockReason.CALL_NOTICE -> R.string.reminder_call_notice_title
        BlockReason.RESIDENT_PHONE, BlockReason.RESIDENT_MINE -> R.string.app_name
    }

    private fun bodyOf(reason: BlockReason): Int = when (reason) {
        BlockReason.DATA_EXPIRED, BlockReason.DATA_EXPIRED6, BlockReason.RESIDENT_DATA_EXPIRED ->
            R.string.reminder_data_expired_body
        BlockReason.OPEN_BLOCK -> R.string.str_7f130ddd
        BlockReason.MESSAGE_BLOCK -> R.string.reminder_message_block_body
        BlockReason.QUICK_CALL -> R.string.reminder_quick_call_body
        BlockReason.DEFAULT_PERMISSION, BlockReason.INCOMPLETE_PERMISSIONS,
        BlockReason.RESIDENT_COMBINE_PERMISSION, BlockReason.RESIDENT_DEFAULT_DIALER_PERMISSION ->
            R.string.reminder_permission_body
        BlockReason.CHOOSE_DEFAULT_BG -> R.string.reminder_call_bg_body
        BlockReason.FLOAT_CLOSE, BlockReason.FLOAT_NEW_CLOSE -> R.string.reminder_float_body
        else -> R.string.reminder_open_body
    }

    private const val SPLASH = "com.obvavo.contact.elbelio.function.splash.SplashActivity"
}
