package elbelio.thread.vm

import android.content.Context
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.tracking.EventTracker
import com.obvavo.contact.elbelio.MyApp

class PermissionStateViewModel : BaseViewModel() {

    /**
     * Both values are read once when the view model is created, so they go stale if the user
     * changes the setting later; markNoticeShown re-reads notifications only.
     */
    val notificationsEnabled = MutableLiveData(NotificationManagerCompat.from(MyApp.app).areNotificationsEnabled())
    val batteryOptimizationIgnored = MutableLiveData(
        (MyApp.app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(MyApp.app.packageName)
    )

    /**
     * Only ever flips notificationsEnabled to true and tracks the event; a disabled result leaves
     * the old value and logs nothing.
     */
    fun markNoticeShown() {
        if (NotificationManagerCompat.from(MyApp.app).areNotificationsEnabled()) {
            notificationsEnabled.value = true
            EventTracker.track("smsset_notice_count", 6, null, false)
        }
    }
}
