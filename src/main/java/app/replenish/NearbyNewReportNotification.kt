package app.replenish

import android.content.Context
import app.logging.KvStore
import app.notification.CallerReminderNotifier
import app.analytics.AppConfigManager
import app.analytics.ReportHasUpdateCoroutine
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.HourUtil

/**
 * Conditions:
 * 1. strategy config is turned on
 * 2. the time of the last usage of the app must be
 *      more than 24 hours from now
 * 3. the nearby report has new entries
 */
class NearbyNewReportNotification : Replenish {
    private var lastActiveTime: Long = 0L
    /**
     * A successful show refreshes last_active_time, so the 24 hour gap restarts after each shown
     * notification.
     */
    override fun shouldShow(context: Context): Boolean {
        return CallerReminderNotifier.instance.notifyNearbyReport(context).also {
            if (it) {
                KvStore.saveTimestamp("last_active_time")
            }
        }
    }

    override suspend fun isEligible(): Boolean {
        if (HourUtil.isWithinWindow().not()) return false
        if (AppConfigManager.isFeatureEnabled().not()) return false
        lastActiveTime = KvStore.getLong("last_active_time", 0L)
        // With no recorded time, the notification never fires.
        if (lastActiveTime == 0L) return false
        // Integer division floors to whole hours, e.g. 23h59m gives 23 and fails. abs also lets a
        // clock set back by 24 hours or more pass.
        if (abs((System.currentTimeMillis() - lastActiveTime) / (1000 * 60 * 60)).toInt() < 24) return false
        // The report check runs on IO, last, after the cheaper checks have passed.
        return withContext(Dispatchers.IO) {
            ReportHasUpdateCoroutine()
        }
    }
}
