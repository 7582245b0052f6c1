/*
 * Decides whether a reminder notification may be posted and, if so, shows the first entry in
 * notifications whose isEligible check passes. doNotificationNext checks the notification setting
 * for the device level, then launches on the app scope and runs every entry's check. It posts at
 * most one notification per 60-second window, keeping the last post time in KvStore.
 */
package app.replenish

import android.content.Context
import app.consent.DeviceUtils
import app.logging.KvStore
import app.ads.ServiceFactory
import com.obvavo.contact.elbelio.MyApp
import app.helpers.NotificationHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ReplenishManager {
    @JvmField
    val notifications = ArrayList<Replenish>()
    val running = AtomicBoolean(false)
    internal val coordinator = CallNoticeReplenish()

    /** Registers the reminders once (at start-up); ServiceFactory kind 4 holds the list. */
    fun init() {
        ServiceFactory(4).invoke()
    }

    @JvmStatic
    fun doNotificationNext(context: Context) {
        try {
            val app = MyApp.instance

            // When isOreoOrLater is false, only the stored app toggle counts, and it defaults to
            // true if unset. When isTiramisuOrLater is false, both the toggle and the system
            // setting must allow it. Otherwise only the system setting decides.
            val enabled = when {
                DeviceUtils.isOreoOrLater().not() -> {
                    // app toggle
                    KvStore.getBoolean("Nct4bUc8V5YZVYwo", true)
                }
                DeviceUtils.isTiramisuOrLater().not() -> {
                    // app toggle and system permission
                    KvStore.getBoolean("Nct4bUc8V5YZVYwo", true) && NotificationHelper(app).notificationManager.areNotificationsEnabled()
                }

                else -> {
                    // system permission
                    NotificationHelper(app).notificationManager.areNotificationsEnabled()
                }
            }

            if (enabled.not()) return
            (app).appScope.launch {
                val needShow =
                    notifications.filter {
                        // filter runs isEligible on every entry rather than stopping at the first
                        // match, so each check's work happens on every call.
                        it.isEligible()
                    }
                needShow.firstOrNull()?.let {
                    // A stored 0 means nothing has been posted yet. For example, a post 45000 ms
                    // ago skips this one, while 61000 ms ago allows it.
                    val last = KvStore.getLong("sZGhjgTaek", 0L)
                    // at most one notification within 60 seconds
                    if (last == 0L || (System.currentTimeMillis() - last) > 60000L) {
                        withContext(Dispatchers.Main) {
                            it.shouldShow(context)
                        }
                        // Saved whatever shouldShow returns, so even a false result starts a new
                        // 60-second gap.
                        KvStore.saveTimestamp("sZGhjgTaek")
                    }
                }
            }
        } catch (e: Throwable) {
            // Only catches failures before the launch returns. Exceptions inside the launched
            // coroutine happen later and do not reach here.
            e.printStackTrace()
        }
    }
}
