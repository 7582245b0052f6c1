package app.ads

import android.app.ActivityManager
import com.selravan.cj.internal.config.ConfigManager
import com.google.gson.Gson
import app.replenish.BlockedCallHandler
import app.replenish.ContactChangeHandler
import app.replenish.HandlerRegistry
import app.replenish.IncomingCallHandler
import app.replenish.MissedCallHandler
import app.replenish.OutgoingCallHandler
import app.replenish.PermissionHandler
import app.replenish.ReminderHandler
import app.replenish.SmsHandler
import app.replenish.SpamCallHandler
import app.logging.PrefsManager
import app.starter.DataExecutors
import app.starter.HighMemoryStrategy
import app.starter.LowMemoryStrategy
import ads.delegate.DefaultConfig

class ServiceFactory(val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                return ConfigManager.config?.settings?.getAppInfo()
            }

            1 -> {
                return Unit
            }

            2 -> {
                val hours = ArrayList<String>()
                // Produces 24 two-digit hour labels, "00" through "23".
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
                // compareAndSet makes registration run once per process even when invoked
                // concurrently or repeatedly.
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
                // The stored value is cached total RAM in GiB; 0.0 means not yet measured, so it
                // is computed once and stored.
                var maxRam = PrefsManager.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                if (maxRam == 0.0) {
                    maxRam = com.anythink.basead.ui.d_2.a(
                        com.anythink.basead.ui.e_2.g(
                            "activity",
                            "null cannot be cast to non-null type android.app.ActivityManager"
                        ) as ActivityManager
                    ).totalMem / 1.073741824E9
                    PrefsManager.putDouble(maxRam, "KQZ7E27CxFqNlkI4LC9ck8")
                }
                // Devices under 3 GiB get the low-memory strategy; both strategies share the same
                // data executor.
                val isLowMemory = if (maxRam < 3.0) 1 else 0
                val dataExecutor = DataExecutors.dataExecutor
                return if (isLowMemory == 0) HighMemoryStrategy(dataExecutor) else LowMemoryStrategy(dataExecutor)
            }
            6 -> {
                return DefaultConfig()
            }
            else -> {
                val enable = PrefsManager.getBoolean("bind_hide_native", true)
                return androidx.lifecycle.i0_2(enable)
            }
        }
    }
}
