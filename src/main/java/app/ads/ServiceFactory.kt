/*
 * A zero-argument function object whose result depends on the type given at construction. Type 1
 * returns Unit, 2 a list of two-digit hour strings, 3 a new Gson, 5 a new StarterFactory, and any
 * other type a MutableLiveData holding a stored flag. Type 4 registers HandlerRegistry's handlers,
 * but only while HandlerRegistry.running is false, and then returns Unit. Every other type builds
 * a new object on each call.
 */
package app.ads

import app.logging.KvStore
import app.starter.StarterFactory
import com.selravan.cj.internal.config.ConfigManager
import com.google.gson.Gson
import app.replenish.NearbyNewReportNotification as BlockedCallHandler
import app.replenish.QuickCallReplenish as ContactChangeHandler
import app.replenish.ReplenishManager as HandlerRegistry
import app.replenish.DefaultPermissionReplenish as IncomingCallHandler
import app.replenish.OpenBlockReplenish as MissedCallHandler
import app.replenish.DataExpiredReplenish as OutgoingCallHandler
import app.replenish.ChooseDefaultBgReplenish as PermissionHandler
import app.replenish.FloatCloseReplenish as ReminderHandler
import app.replenish.TodayReportReplenish as SmsHandler
import app.replenish.ReportAgreeNotification as SpamCallHandler

class ServiceFactory(val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            1 -> {
                return Unit
            }

            2 -> {
                val hours = ArrayList<String>()
                // Produces 24 entries, "00" through "23"; hours below 10 get a leading zero.
                for (hour in 0 until 24) {
                    if (hour < 10) {
                        hours.add("0$hour")
                    } else {
                        hours.add(hour.toString())
                    }
                }
                return hours
            }

            3 -> {
                return Gson()
            }

            4 -> {
                // compareAndSet lets only the first call that finds running false add the
                // handlers, so repeated or concurrent calls do not register them twice. The
                // coordinator goes in first, and notifications keeps the handlers in the order
                // they are added.
                if (HandlerRegistry.running.compareAndSet(false, true)) {
                    HandlerRegistry.notifications.add(HandlerRegistry.coordinator)
                    HandlerRegistry.notifications.add(IncomingCallHandler())
                    HandlerRegistry.notifications.add(OutgoingCallHandler())
                    HandlerRegistry.notifications.add(MissedCallHandler())
                    HandlerRegistry.notifications.add(SmsHandler())
                    HandlerRegistry.notifications.add(SpamCallHandler())
                    HandlerRegistry.notifications.add(BlockedCallHandler())
                    HandlerRegistry.notifications.add(ContactChangeHandler())
                    HandlerRegistry.notifications.add(ReminderHandler())
                    HandlerRegistry.notifications.add(PermissionHandler())
                }
                return Unit
            }

            5 -> {
                return StarterFactory()
            }
            else -> {
                // Reached for type 0, for 6 and above, and for negatives. The flag defaults to
                // true when nothing is stored under "bind_hide_native".
                val enable = KvStore.getBoolean("bind_hide_native", true)
                return androidx.lifecycle.MutableLiveData(enable)
            }
        }
    }
}
