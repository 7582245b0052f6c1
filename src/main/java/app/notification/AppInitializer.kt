/*
 * Keeps a resident notification in step with call-record counts, the day since install and the
 * permission and block-data state. needUpdateData and needUpdateUI decide whether anything
 * changed; needUpdateUI also refreshes the cached counters that bindTexts and bindClickIntents
 * read. updateNotification runs both checks on the app scope, rebinds the RemoteViews already
 * attached to the built notification through updateViews, reposts it under id 10007 and logs a
 * throttled show event. init calls canShowNotification and registers a local receiver once, and
 * sendUpdateBroadcast is the entry that sends a refresh request to that receiver.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsLogger
import app.callhelper.DesktopWindowHelper
import app.consent.daysBetween
import app.consent.getDaysSinceInstall
import app.helpers2.BlockListChecker
import app.logging.KvStore
import app.permission.hasPermissions
import app.elbelio.callrecord.CallRecordHelper
import app.upload.UploadManager
import app.util.StringUtils
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.google.gson.internal.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import np.NPFog

object AppInitializer {

    /**
     * Fetched once when the object is first used; updateNotification looks the manager up again
     * from its own context instead of using this field.
     */
    val notificationManager = BlockListChecker.getNotificationManager(MyApp.instance)
    /**
     * Stays null until a notification has been built; updateNotification falls back to its delayed
     * retry while it is null.
     */
    var residentNotification: Notification? = null

    /** The resident notification, under the name its builder and poster use. */
    var notification: Notification?
        get() = residentNotification
        set(value) {
            residentNotification = value
        }
    /**
     * Second element of the record summary; it picks the tip label in bindTexts and resets to 1
     * when the summary disappears.
     */
    var styleMode = 1
    /**
     * Starts at 0, so the first needUpdateUI call reports a change unless the computed day is also
     * 0.
     */
    var lastDay = 0
    /**
     * First element of the record summary; 0 selects the no-pending branch in bindClickIntents and
     * lets block-data expiry drive updates.
     */
    var pendingCount = 0
    /**
     * Counters for record types 1, 2 and 3, written only by needUpdateUI and shown as plain
     * numbers in the expanded view.
     */
    var blockedCount = 0
    var smsCount = 0
    var callCount = 0

    /**
     * Compares fresh values with cached state and overwrites the counter fields as it goes, so a
     * second call reports false for them. The two permission statuses are saved only by
     * updateViews, so those checks keep returning true until the views have been rebound.
     */
    suspend fun needUpdateUI(context: Context): Boolean {
        var shouldUpdate = false

        // Adds one to getDaysSinceInstall, e.g. a result of 4 becomes day 5.
        val days = getDaysSinceInstall() + 1
        if (days != lastDay) {
            lastDay = days
            shouldUpdate = true
        }

        val summary = CallRecordHelper.loadRecordSummary()
        if (summary != null) {
            val (pending, style) = summary
            if (pending != pendingCount || style != styleMode) {
                pendingCount = pending
                styleMode = style
                shouldUpdate = true
            }
        } else if (pendingCount != 0) {
            pendingCount = 0
            styleMode = 1
            shouldUpdate = true
        }

        val blocked = CallRecordHelper.countRecordsOfType(1)
        if (blocked != blockedCount) {
            blockedCount = blocked
            shouldUpdate = true
        }

        val sms = CallRecordHelper.countRecordsOfType(2)
        if (sms != smsCount) {
            smsCount = sms
            shouldUpdate = true
        }

        val calls = CallRecordHelper.countRecordsOfType(3)
        if (calls != callCount) {
            callCount = calls
            shouldUpdate = true
        }

        // Uses the same 2/1 encoding that updateViews stores; the stored default 0 always differs.
        val permissionStatus = if (BlockHelperManager.isDataExpired()) 2 else 1
        val savedPermissionStatus = KvStore.getInt(Constant.LAST_BLOCK_DB_PERMISSION_STATUS, 0)
        // Expiry only matters when nothing is pending, because bindTexts then shows "New" instead
        // of the count.
        if (permissionStatus != savedPermissionStatus && pendingCount == 0) {
            shouldUpdate = true
        }

        val defaultDialer = BlockListChecker.isDefaultDialer(context)
        val hasPermissions =
            context.hasPermissions(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG
            ) &&
                    context.hasPermissions(Manifest.permission.READ_PHONE_STATE) &&
                    BlockListChecker.isDefaultDialer(context)

        // Tier 1 is default dialer, 2 is the permission test, 3 is neither; the saved default 0
        // makes the first comparison differ.
        val currentPermissionStatus = when {
            defaultDialer -> 1
            hasPermissions -> 2
            else -> 3
        }

        val savedCallPermissionStatus = KvStore.getInt(Constant.LAST_CALL_PERMISSION_STATUS, 0)
        if (currentPermissionStatus != savedCallPermissionStatus) {
            shouldUpdate = true
        }

        return shouldUpdate
    }

    /**
     * Reads no fields besides pendingCount and writes none. updateNotification calls it before
     * needUpdateUI, so it compares against the pending count from the previous round.
     */
    suspend fun needUpdateData(): Boolean {
        var shouldUpdate = false

        val summary = CallRecordHelper.loadRecordSummary()
        if (summary != null) {
            if (summary.first != 0) {
                shouldUpdate = true
            }
        } else if (pendingCount != 0) {
            shouldUpdate = true
        }
        if (BlockHelperManager.isDataExpired() && pendingCount == 0) {
            shouldUpdate = true
        }

        return shouldUpdate
    }

    fun logNotificationShow(eventName: String) {
        val lastShowTime: Long
        // Update shows are counted at most once a minute, other shows once an hour
        val shouldLogEvent = if (eventName.contains("update")) {
            lastShowTime = KvStore.getLong(Constant.RESIDENT_NOTIFICATION_SHOW_TIME, 0L)
            // abs keeps the gap positive if the clock moved backwards; integer division floors, so
            // 59,999 ms counts as 0 minutes and is not logged.
            val elapsedMinutes = abs(System.currentTimeMillis() - lastShowTime) / (1000 * 60)
            elapsedMinutes >= 1
        } else {
            lastShowTime = KvStore.getLong(Constant.RESIDENT_NOTIFICATION_SHOW_TIME, 0L)
            val elapsedHours = abs(System.currentTimeMillis() - lastShowTime) / (1000 * 60 * 60)
            elapsedHours >= 1
        }

        if (shouldLogEvent) {
            // Reads the stored time before saveTimestamp overwrites it, so the core show events
            // fire on the first logged show once daysBetween reports a full day.
            if (daysBetween(
                    System.currentTimeMillis(),
                    KvStore.getLong(Constant.RESIDENT_NOTIFICATION_SHOW_TIME, 0L)
                ) >= 1
            ) {
                c_2.a("m0bs", "push_resident_show")
                AnalyticsLogger.logEvent("push_resident_core_show")
            }
            // Saving after the daily check keeps that check measuring from the previous show;
            // later throttling measures from now.
            KvStore.saveTimestamp(Constant.RESIDENT_NOTIFICATION_SHOW_TIME)
            AnalyticsLogger.logEvent("push_resident_show", eventName)
            // A failure here is caught and printed, so it cannot cancel the coroutine that just
            // posted the notification.
            try {
                UploadManager.INSTANCE.schedule(0, 2, -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * forceUpdate and forceRefresh have the same effect here, rebinding even without detected
     * changes; the receiver maps updateType 1 and 2 onto them.
     */
    fun updateNotification(context: Context, forceUpdate: Boolean, forceRefresh: Boolean) {
        residentNotification?.let { notification ->
            val remoteViews = notification.contentView
            val bigRemoteViews = notification.bigContentView

            MyApp.instance.appScope.launch {
                val dataChanged = withContext(Dispatchers.IO) { needUpdateData() }
                // Prefix by permission tier, suffix by dataChanged: a default dialer with pending
                // records gives "all_update". Names containing "update" use the one-minute
                // throttle in logNotificationShow.
                val eventName =
                    if (dataChanged) {
                        if (BlockListChecker.isDefaultDialer(context)) "all_update"
                        else if (context.hasPermissions(
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.WRITE_CALL_LOG
                            ) &&
                            context.hasPermissions(Manifest.permission.READ_PHONE_STATE) &&
                            BlockListChecker.isDefaultDialer(context)
                        ) "notph_update" else "lack_update"
                    } else {
                        if (BlockListChecker.isDefaultDialer(context)) "all_default"
                        else if (context.hasPermissions(
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.WRITE_CALL_LOG
                            ) &&
                            context.hasPermissions(Manifest.permission.READ_PHONE_STATE) &&
                            BlockListChecker.isDefaultDialer(context)
                        ) "notph_default" else "lack_default"
                    }
                // Runs even when dataChanged is already true, because it refreshes the counters
                // that updateViews reads.
                val needUpdate = withContext(Dispatchers.IO) { needUpdateUI(context) }
                if (dataChanged || needUpdate || forceUpdate || forceRefresh) {
                    updateViews(context, remoteViews!!, bigRemoteViews, eventName)
                    withContext(Dispatchers.IO) {
                        // Reusing the fixed id 10007 replaces the posted resident notification
                        // instead of adding a new one.
                        BlockListChecker.getNotificationManager(context)
                            .notify(10007, notification)
                        logNotificationShow(eventName)
                    }
                }
            }
        } ?: MyApp.instance.appScope.launch {
            // The notification is not built yet: retry a few times after a delay
            if (retryCount > 3) return@launch
            // After init resets the count, calls pass the check while it is 0 through 3, so each
            // rebuild attempt waits three seconds first.
            delay(3000)
            MyApp.instance.appScope.launch {
                canShowNotification(context)
            }
            retryCount++
        }
    }

    /**
     * Reset to 0 by init; incremented only on the path where no notification exists.
     */
    var retryCount = 0

    // The names the notification builder (canShowNotification) and the main screen use.
    /** The application context the resident notification is built with. */
    val appContext: Context get() = MyApp.context

    fun reportStatus(eventName: String) = logNotificationShow(eventName)

    fun refreshNotification(context: Context, removed: Boolean, done: Boolean) =
        updateNotification(context, removed, done)

    fun bindViews(context: Context, remoteViews: RemoteViews, bigRemoteViews: RemoteViews, eventName: String) =
        updateViews(context, remoteViews, bigRemoteViews, eventName)

    /**
     * Routes through the broadcast receiver: 1 forces an update, 2 forces a refresh, any other
     * value rebinds only when something changed.
     */
    fun update(updateType: Int) = sendUpdateBroadcast(updateType)

    /**
     * Saves the displayed permission and expiry statuses first, so the next needUpdateUI compares
     * against what the views show, and then binds texts, visibilities, counters and click targets.
     */
    fun updateViews(
        context: Context,
        remoteViews: RemoteViews,
        bigRemoteViews: RemoteViews,
        eventName: String
    ) {
        val defaultDialer = BlockListChecker.isDefaultDialer(context)
        val hasPermissions =
            context.hasPermissions(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG
            ) &&
                    context.hasPermissions(Manifest.permission.READ_PHONE_STATE) &&
                    BlockListChecker.isDefaultDialer(context)

        val permissionStatus = when {
            defaultDialer -> 1
            hasPermissions -> 2
            else -> 3
        }
        // KvStore.putInt takes the value first and the key second.
        KvStore.putInt(permissionStatus, Constant.LAST_CALL_PERMISSION_STATUS)

        val isDataExpired = BlockHelperManager.isDataExpired()
        // Here forceUpdate means expired block data with nothing pending; it is stored as 2 so
        // needUpdateUI sees the same encoding.
        val forceUpdate = BlockHelperManager.isDataExpired() && pendingCount == 0
        val dbPermissionStatus = if (forceUpdate) 2 else 1
        KvStore.putInt(dbPermissionStatus, Constant.LAST_BLOCK_DB_PERMISSION_STATUS)

        bindTexts(context, defaultDialer, hasPermissions, remoteViews, bigRemoteViews, forceUpdate)
        // The second call binds the same texts into the expanded layout, passing it in both view
        // slots.
        bindTexts(
            context,
            defaultDialer,
            hasPermissions,
            bigRemoteViews,
            bigRemoteViews,
            forceUpdate
        )

        // The call item and the hot line always get opposite visibilities from the same check.
        val showCallLog = if (hasCallPermissions(context)) View.VISIBLE else View.GONE
        bigRemoteViews.setViewVisibility(R.id.iv_resident_call_item, showCallLog)

        val hideCallLog = if (hasCallPermissions(context)) View.GONE else View.VISIBLE
        bigRemoteViews.setViewVisibility(R.id.iv_resident_call_hot_line, hideCallLog)

        bigRemoteViews.setTextViewText(R.id.tv_blocked_count, blockedCount.toString())
        bigRemoteViews.setTextViewText(R.id.tv_sms_count, smsCount.toString())
        bigRemoteViews.setTextViewText(R.id.tv_call_count, callCount.toString())

        // Each reason passes its own requestCode; intents that differ only in extras match the
        // same PendingIntent, so distinct codes keep the five targets apart.
        val pendingIntentPhone =
            createResidentPendingIntent(context, BlockReason.RESIDENT_PHONE, eventName)
        val pendingIntentMine =
            createResidentPendingIntent(context, BlockReason.RESIDENT_MINE, eventName)
        val pendingIntentCombine =
            createResidentPendingIntent(
                context,
                BlockReason.RESIDENT_COMBINE_PERMISSION,
                eventName
            )
        val pendingIntentDialer =
            createResidentPendingIntent(
                context,
                BlockReason.RESIDENT_DEFAULT_DIALER_PERMISSION,
                eventName
            )
        val pendingIntentDataExpired =
            createResidentPendingIntent(
                context,
                BlockReason.RESIDENT_DATA_EXPIRED,
                eventName
            )

        // The same selection is applied to both layouts, so the hot-line button acts the same when
        // the notification is collapsed or expanded.
        bindClickIntents(
            isDataExpired,
            remoteViews,
            defaultDialer,
            pendingIntentDataExpired,
            hasPermissions,
            pendingIntentDialer,
            pendingIntentCombine,
            pendingIntentMine,
            pendingIntentPhone
        )
        bindClickIntents(
            isDataExpired,
            bigRemoteViews,
            defaultDialer,
            pendingIntentDataExpired,
            hasPermissions,
            pendingIntentDialer,
            pendingIntentCombine,
            pendingIntentMine,
            pendingIntentPhone
        )

        // Only the expanded layout has the privacy container; it always opens the RESIDENT_MINE
        // entry.
        bigRemoteViews.setOnClickPendingIntent(R.id.all_privacy_container, pendingIntentMine)
    }

    /**
     * Drives the two expanded-view visibilities; when it is true the call item shows and the hot
     * line hides.
     */
    fun hasCallPermissions(context: Context): Boolean =
        BlockListChecker.isDefaultDialer(context) ||
                context.hasPermissions(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.WRITE_CALL_LOG
                ) &&
                context.hasPermissions(Manifest.permission.READ_PHONE_STATE) &&
                BlockListChecker.isDefaultDialer(context)

    // Opens the splash screen with the entry reason and the notification event name
    private fun createResidentPendingIntent(
        context: Context,
        reason: BlockReason,
        eventName: String
    ): PendingIntent {
        // The entry reason code and the event name travel as extras, so the splash screen can tell
        // which button and which notification state opened it.
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("jCWDFWmX8lPCtqQ4", reason.code)
            putExtra("XznmZhc2J7", eventName)
            addFlags(872448000)
        }
        return PendingIntent.getActivity(context, reason.requestCode, intent, 201326592)
    }

    private fun bindTexts(
        context: Context,
        defaultDialer: Boolean,
        hasPermissions: Boolean,
        remoteViews: RemoteViews,
        bigRemoteViews: RemoteViews,
        forceUpdate: Boolean
    ) {
        // Days below FALL_BACK_DAY show as 1, e.g. lastDay 0 before the first check still reads
        // day 1.
        val dayNumber = if (lastDay < Constant.FALL_BACK_DAY) 1 else lastDay
        val title = context.getString(np.NPFog.d(2147300671))
        val rightText = context.getString(np.NPFog.d(2147300664), dayNumber.toString())
        val welcomeText = StringUtils.join(title, "-", rightText)

        // Only a default dialer sees the day text in the collapsed view; otherwise one of two
        // prompts is chosen by hasPermissions.
        remoteViews.setTextViewText(
            R.id.tv_resident1_welcome,
            if (defaultDialer) welcomeText else {
                if (hasPermissions) context.getString(np.NPFog.d(2147301039))
                else context.getString(np.NPFog.d(2147301033))
            }
        )
        bigRemoteViews.setTextViewText(R.id.tv_resident_welcome, welcomeText)

        // For example, pendingCount 3 shows "+3"; expired data with nothing pending shows "New".
        val mainText = if (forceUpdate) "New" else "+$pendingCount"
        remoteViews.setTextViewText(R.id.tv_resident_number, mainText)

        // styleMode picks the label, but forceUpdate overrides it to blocked_calls in every style;
        // unknown styles use notification_title.
        val labelResId = when (styleMode) {
            Constant.STYLE_FIRST -> if (forceUpdate) R.string.blocked_calls else np.NPFog.d(2147300656)
            Constant.STYLE_SECOND -> if (forceUpdate) R.string.blocked_calls else R.string.need_clean_blocklist
            else -> if (forceUpdate) R.string.blocked_calls else R.string.notification_title
        }
        remoteViews.setTextViewText(R.id.tv_resident_tip, context.getString(labelResId))
        // The background follows the same three tiers as the permission status.
        remoteViews.setImageViewResource(
            R.id.resident_bg_view, if (defaultDialer) {
                R.drawable.bg_notification_top
            } else if (hasPermissions) {
                R.drawable.bg_notification_top2
            } else {
                R.drawable.bg_notification_top3
            }

        )
    }

    /**
     * Chooses the hot-line target: with pending records phone, dialer or permission by tier; with
     * none it is data-expired or mine for a default dialer. The upgrade panel is hidden only when
     * nothing is pending and the data is current.
     */
    private fun bindClickIntents(
        isDataExpired: Boolean,
        remoteViews: RemoteViews,
        defaultDialer: Boolean,
        pendingIntentDataExpired: PendingIntent,
        hasPermissions: Boolean,
        pendingIntentDialer: PendingIntent,
        pendingIntentPermission: PendingIntent,
        pendingIntentMine: PendingIntent,
        pendingIntentPhone: PendingIntent
    ) {
        if (pendingCount == 0) {
            if (isDataExpired) {
                remoteViews.setViewVisibility(R.id.rl_when_upgrade, View.VISIBLE)
                val intent = if (defaultDialer) {
                    pendingIntentDataExpired
                } else if (hasPermissions) {
                    pendingIntentDialer
                } else {
                    pendingIntentPermission
                }
                remoteViews.setOnClickPendingIntent(R.id.iv_resident_call_hot_line, intent)
            } else {
                remoteViews.setViewVisibility(R.id.rl_when_upgrade, View.GONE)
                val intent =
                    if (defaultDialer) pendingIntentMine else if (hasPermissions) pendingIntentDialer else pendingIntentPermission
                remoteViews.setOnClickPendingIntent(R.id.iv_resident_call_hot_line, intent)
            }
        } else {
            remoteViews.setViewVisibility(R.id.rl_when_upgrade, View.VISIBLE)
            val intent = if (defaultDialer) {
                pendingIntentPhone
            } else if (hasPermissions) {
                pendingIntentDialer
            } else {
                pendingIntentPermission
            }
            remoteViews.setOnClickPendingIntent(R.id.iv_resident_call_hot_line, intent)
        }
    }

    fun init(context: Context) {
        // On Android 13 and later without the notification permission it returns before retries
        // are reset or the receiver is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !context.hasPermissions(
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            return
        }
        // A fresh init gets the full retry budget again.
        retryCount = 0
        MyApp.instance.appScope.launch {
            canShowNotification(context)
        }

        // The flag keeps a repeated init from registering the same receiver twice.
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(ACTION_UPDATE_RESIDENT_NOTIFICATION)
            }
            LocalBroadcastManager.getInstance(MyApp.instance)
                .registerReceiver(updateReceiver, filter)
            receiverRegistered = true
        }
    }

    const val ACTION_UPDATE_RESIDENT_NOTIFICATION = "action.update.resident.notification"

    var receiverRegistered = false
    /**
     * Turns update broadcasts into updateNotification calls with the broadcast's context.
     */
    val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_UPDATE_RESIDENT_NOTIFICATION -> {
                    // A missing extra reads as 0, forcing nothing, so the views change only if a
                    // check reports a change.
                    val updateType = intent.getIntExtra("updateType", 0)
                    context?.let {
                        updateNotification(it, updateType == 1, updateType == 2)
                    }
                }
            }
        }
    }

    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun sendUpdateBroadcast(updateType: Int) {
        val intent = Intent(ACTION_UPDATE_RESIDENT_NOTIFICATION).apply {
            putExtra("updateType", updateType)
        }
        LocalBroadcastManager.getInstance(MyApp.instance).sendBroadcast(intent)
        // Refreshes the badge right after the refresh request is sent.
        DesktopWindowHelper.refreshBadge(false)
    }

    /**
     * The first three are KvStore keys shared by the show throttle and the two status checks.
     */
    object Constant {
        const val RESIDENT_NOTIFICATION_SHOW_TIME = "resident_notification_show_time"
        const val LAST_CALL_PERMISSION_STATUS = "push_call_last_permissionStatus"
        const val LAST_BLOCK_DB_PERMISSION_STATUS = "push_last_block_db_permissionStatus"
        /**
         * Compared with styleMode from the record summary; any other value gets the default label.
         */
        const val STYLE_FIRST = 1
        const val STYLE_SECOND = 2
        const val FALL_BACK_DAY = 1
    }
}
