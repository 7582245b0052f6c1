/*
 * Decides whether to show an evening report notification and shows it at most once a day.
 * isEligible runs first: within the allowed hours it counts today's blocks and, if there are none,
 * recent call records, keeping both in fields. shouldShow picks the message from those fields,
 * posts it through CallerReminderNotifier and stores a per-day flag in KvStore when posting
 * succeeds.
 */
package app.replenish

import android.content.Context
import app.analytics.LocaleManager
import app.helpers2.BlockDbHelper
import app.helpers2.TimeWindowProvider
import app.logging.KvStore
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import app.elbelio.callrecord.CallRecordHelper
import com.obvavo.contact.elbelio.MyApp
import app.consent.getDaysSinceInstall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import app.util.HourUtil

/**
 * The number of days since install is appended to form the per-day flag key.
 */
private const val KEY_PREFIX = "Wh3kYsLVGwPv9Lniko155q"

class TodayReportReplenish : Replenish {

    /**
     * Set by isEligible and read by shouldShow, so isEligible must run first.
     */
    var pendingBlocks = 0
    var todayBlocks = 0

    override suspend fun isEligible(): Boolean {
        val hour = HourUtil.getHourOfDay()
        // Only hours 20 and 21 pass: 21:59 passes, 22:00 does not.
        if (hour < 20 || hour > 21) return false

        // Shown at most once per install day
        val key = KEY_PREFIX + getDaysSinceInstall().toString()
        if (KvStore.getBoolean(key, false)) return false

        // Recent records are only counted when today has no blocks.
        todayBlocks = getBlockNum()
        if (todayBlocks > 0) return true

        pendingBlocks = CallRecordHelper.countRecentRecords()
        return pendingBlocks > 0
    }

    override fun shouldShow(context: Context): Boolean {
        val ctx = LocaleManager.applyLocale(context) ?: MyApp.context

        var text: String
        var isPending = false

        if (todayBlocks > 0) {
            text = ctx.getString(NPFog.d(2147300928), todayBlocks.toString())
        } else {
            isPending = true
            text = ctx.getString(NPFog.d(2147300935), pendingBlocks.toString())
        }

        var success = false
        if (CallerReminderNotifier.canNotify()) {
            success = CallerReminderNotifier
                .showNotification(ctx, BlockReason.TODAY_REPORT.apply {
                    this.text = text
                    extra = if (isPending) "1" else "0"
                })
        }

        // The flag is stored only on success, so a failed or disallowed notification can be tried
        // again later the same day.
        if (success) {
            val key = KEY_PREFIX + getDaysSinceInstall().toString()
            KvStore.putBoolean(key, true)
        }
        return success
    }

    /**
     * Takes the size of the rows between start and end, queried on the IO dispatcher.
     */
    suspend fun getBlockNum(): Int {
        val (start, end) = TimeWindowProvider.currentRange()
        return withContext(Dispatchers.IO) {
            BlockDbHelper.callHistoryDao(MyApp.context).countBetween(start, end)
        }.size
    }
}
