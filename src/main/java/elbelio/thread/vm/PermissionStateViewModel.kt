/*
 * Exposes two permission flags as LiveData, each read once from the app-wide context when the view
 * model is built: whether notifications are enabled and whether the app is exempt from battery
 * optimization. Neither flag refreshes by itself.
 */
package elbelio.thread.vm


import analytics.AnalyticsLogger
import android.content.Context
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.obvavo.contact.elbelio.MyApp

open class PermissionStateViewModel : BaseViewModel() {

    val notificationsEnabled = MutableLiveData(NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled())
    val batteryOptimizationIgnored = MutableLiveData(
        (MyApp.instance.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(MyApp.instance.packageName)
    )

    /**
     * Re-checks notifications and only ever moves the flag to true, logging the event; if
     * notifications are still off, nothing is posted or logged.
     */
    fun markNoticeShown() {
        if (NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()) {
            notificationsEnabled.value = true
            AnalyticsLogger.logEvent("smsset_notice_count")
        }
    }
}
