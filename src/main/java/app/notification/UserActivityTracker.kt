/*
 * Keeps a list of ActivityLog entries, loaded once from KvStore, and uses it to place the user in
 * a UserSegment. The segment and checks for some installed packages are sent to AnalyticsLogger,
 * each gated by daysBetween against its own stored timestamp. getUserActiveLevel first checks
 * whether notifications are available and which call roles are held. It then counts distinct days
 * with activity other than SPECIAL_PAGE in the last seven calendar days. reportUserActiveLevel
 * sends the segment only after 20:40 local time, on the app scope's IO dispatcher, and always goes
 * on to the installed-app check on the calling thread.
 */
package app.notification

import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.text.TextUtils
import com.obvavo.contact.elbelio.MyApp
import json.JsonUtils
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken
import app.helpers.PermissionHelper
import app.logging.KvStore
import app.helpers2.BlockListChecker
import app.consent.DeviceUtils
import app.consent.daysBetween
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.ArrayList

object UserActivityTracker {
    @SuppressLint("NewApi")
    var history: MutableList<ActivityLog>? = null

    /**
     * Runs once on first access to the object. A blank stored string, a parse failure or a JSON
     * null result leaves history null, so it falls back to an empty list instead of failing.
     */
    init {
        if (history == null) {
            try {
                val historyStr = KvStore.getStringOrEmpty( "tFk3eITZBZ6yco44Z18QVx")
                if (!TextUtils.isEmpty(historyStr)) {
                    val type = object : TypeToken<List<ActivityLog>>() {}.type
                    history = JsonUtils.gson().fromJson(historyStr,type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (history == null) {
            history = ArrayList()
        }
    }


    /**
     * The checks run in a fixed order and the first match wins: notifications off, missing roles,
     * no recent logs, only SPECIAL_PAGE logs, then the count of active days.
     */
    fun getUserActiveLevel(): UserSegment  {

        // Same availability rule as the notification builder. Below Oreo it uses only the stored
        // flag, from Oreo to before Tiramisu it needs the flag and the system setting, and on
        // Tiramisu and later only the system setting.
        val enabled = DeviceUtils.isOreoOrLater() && !DeviceUtils.isTiramisuOrLater() && KvStore.getBoolean(
            "ScKZecaRkgPBJybycQeFeb",
            true
        ) && NotificationManagerCompat.from(MyApp.context).areNotificationsEnabled() || DeviceUtils.isTiramisuOrLater() && NotificationManagerCompat.from(
            MyApp.context
        ).areNotificationsEnabled() || !DeviceUtils.isOreoOrLater() && KvStore.getBoolean(
            "ScKZecaRkgPBJybycQeFeb",
            true
        )
        if (!enabled) {
            return UserSegment.UN_NOTICE_USER
        }
        // Holding neither role gives UN_ABLE_CORE_POP_USER. Holding only the spam role gives
        // NOT_DEFAULT_PHONE_USER, and only default dialer gives NOT_DEFAULT_SPAM_USER. With both
        // roles, evaluation continues to the activity checks.
        if (BlockListChecker.isSpamRoleHeld(MyApp.context) || BlockListChecker.isDefaultDialer(
                MyApp.context
            )
        ) {
            if (!BlockListChecker.isDefaultDialer(MyApp.context)) {
                return UserSegment.NOT_DEFAULT_PHONE_USER
            }
            if (!BlockListChecker.isSpamRoleHeld(MyApp.context)) {
                return UserSegment.NOT_DEFAULT_SPAM_USER
            }
        } else {
            return UserSegment.UN_ABLE_CORE_POP_USER
        }

        val now = LocalDate.now()
        // minusDays(6) with inclusive bounds covers seven calendar days including today. On the
        // 10th, logs dated the 4th through the 10th count, and logs dated after today are
        // excluded.
        val sevenDaysAgo = now.minusDays(6)
        val historyNow = history!!.filter {
            val date = Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
            !date.isBefore(sevenDaysAgo) && !date.isAfter(now)
        }
        if (historyNow.isEmpty()) {
            return UserSegment.LOW_ACTIVE_USER
        }
        // Set when at least one recent log is not SPECIAL_PAGE; if every recent log is
        // SPECIAL_PAGE, the user is FAKE_ACTIVE_USER.
        var flag = false
        for (log in historyNow) {
            if (log.type != ActivityType.SPECIAL_PAGE) {
                flag = true
                break
            }
        }
        var countDaysOpen = 0
        if (flag) {
            val dates = ArrayList<LocalDate>(10)
            val historyNowNoDog = ArrayList<ActivityLog>()
            for (log in historyNow) {
                if (log.type != ActivityType.SPECIAL_PAGE) {
                    historyNowNoDog.add(log)
                }
            }
            for (log in historyNowNoDog) {
                dates.add(
                    Instant.ofEpochMilli(log.timestamp)
                        .atZone(ZoneId.systemDefault()).toLocalDate()
                )
            }
            // Several logs on one day count once. Logs on Monday, Monday and Wednesday give 2,
            // which yields MID_ACTIVE_USER.
            countDaysOpen = dates.distinct().size
        } else {
            return UserSegment.FAKE_ACTIVE_USER
        }
        // Four or more active days is high, two or three is mid, and one is low.
        if (countDaysOpen >= 4) {
            return UserSegment.HIGH_ACTIVE_USER
        }
        if (countDaysOpen in 2..3) {
            return UserSegment.MID_ACTIVE_USER
        }
        return UserSegment.LOW_ACTIVE_USER
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun reportInstalledApps() {
        // A stored value of 0L means the report was never sent. The report runs only when
        // daysBetween gives a positive count.
        val lastReportTimeInstalled = KvStore.getLong("cdWVoy7cH6MXIuW7UaZPdF", 0L)
        val days =
            daysBetween(System.currentTimeMillis(), lastReportTimeInstalled)
        if (days > 0) {
            val truecaller: Boolean
            val callApp: Boolean
            val talkNow: Boolean
            val callBlocker: Boolean
            val getContact: Boolean

            // Five package names are checked through AppUtils, and each installed one logs its own
            // event.
            truecaller = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.truecaller")
            callApp = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.callapp.contacts")
            talkNow = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.talknow.free.text.me.now.second.phone.number.burner.app")
            callBlocker = com.blankj.utilcode.util.AppUtils.isAppInstalled("call.blacklist.blocker")
            getContact = com.blankj.utilcode.util.AppUtils.isAppInstalled("app.source.getcontact")
            if (callApp) {
                AnalyticsLogger.logEvent("CallApp")
            }
            if (truecaller) {
                AnalyticsLogger.logEvent("Truecaller")
            }
            if (talkNow) {
                AnalyticsLogger.logEvent("TalkNow")
            }
            if (callBlocker) {
                AnalyticsLogger.logEvent("CallBlocker")
            }
            if (getContact) {
                AnalyticsLogger.logEvent("Getcontact")
            }
            // cpapp is logged once when any of the five packages is present.
            if (callApp || truecaller || talkNow || callBlocker || getContact) {
                AnalyticsLogger.logEvent("cpapp")
            }
            // The time is saved even when none of the packages was found, so the next check again
            // waits for the day gap.
            KvStore.putLong(System.currentTimeMillis(),"cdWVoy7cH6MXIuW7UaZPdF")
        }
    }

    /**
     * Report user active level.
     */
    @SuppressLint("NewApi")
    fun reportUserActiveLevel() {
        // Before 20:40 the segment is not reported, but the installed-app check below still runs.
        if (LocalTime.now().isAfter(LocalTime.of(20, 40))) {
            val lastReportTime = KvStore.getLong( "i1TDUQlyjGPgE9THPJlxyQ", 0L)
            val days =
                daysBetween(System.currentTimeMillis(),lastReportTime)
            if (days > 0) {
                // The timestamp is written after the event on the IO dispatcher. If
                // getUserActiveLevel throws, it stays unset and a later call tries again.
                MyApp.instance.appScope.launch(Dispatchers.IO) {
                    val userActiveLevel = getUserActiveLevel()
                    AnalyticsLogger.logEvent(userActiveLevel.label)
                    KvStore.putLong(System.currentTimeMillis(), "i1TDUQlyjGPgE9THPJlxyQ")
                }
            }
        }
        // Runs on every call, whatever the time of day; its own stored timestamp limits how often
        // it reports.
        reportInstalledApps()
    }

}
