package app.replenish

import android.content.Context
import app.analytics.ReportHasAgreeCoroutine
import app.callback.ReportAgreeCallback
import app.logging.KvStore
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import app.util.HourUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import kotlin.math.abs

/**
 * Checks whether a report-agreement reminder is due and, if so, posts it through
 * CallerReminderNotifier. Both steps depend on the lastReportTime value in KvStore.
 */
class ReportAgreeNotification : Replenish {

    /**
     * Both counts default to 0 and are formatted into the notification text by shouldShow.
     */
    var blockedCount = 0
    var spamCount = 0

    override suspend fun isEligible(): Boolean {
        if (!HourUtil.isWithinWindow()) return false

        val lastReportTime = KvStore.getLong("lastReportTime", 0L)
        if (lastReportTime == 0L) return false

        // abs() keeps a clock set backwards from blocking the check; e.g. 30 hours gives
        // 108000000/3600000 = 30, which passes, while 23.9 hours gives 23, which fails.
        val hoursSince = (abs(System.currentTimeMillis() - lastReportTime) / 3600000).toInt()
        if (hoursSince < 24) return false

        val hasAgreed = withContext(
            Dispatchers.IO,
            ReportHasAgreeCoroutine(ReportAgreeCallback(this, 1), null)
        )

        if (!hasAgreed) {
            // Passes 0 with the lastReportTime key; a stored 0 makes later calls stop at the zero
            // check above.
            KvStore.putLong(0L, "lastReportTime")
        }
        return hasAgreed
    }

    override fun shouldShow(context: Context): Boolean {
        val msg = context.getString(
            NPFog.d(2147300948),
            blockedCount.toString(),
            spamCount.toString()
        )
        var success = false
        if (CallerReminderNotifier.canNotify()) {
            success = CallerReminderNotifier
                .showNotification(context, BlockReason.REPORT_AGREE.apply { text = msg })
        }
        if (success) {
            // After a notification is shown, the same reset keeps the reminder from repeating
            // until a new time is stored.
            KvStore.putLong(0L, "lastReportTime")
        }
        return success
    }
}
