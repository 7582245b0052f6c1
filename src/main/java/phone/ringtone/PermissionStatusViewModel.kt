package phone.ringtone

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsLogger
import viewmodel.BaseViewModel
import app.helpers.NotificationHelper
import com.obvavo.contact.elbelio.MyApp

open class PermissionStatusViewModel : BaseViewModel() {

    /**
     * Each field reads its state once, at construction.
     */
    val notificationsEnabled = MutableLiveData(isNotificationsEnabled())

    val ignoringBatteryOptimization = MutableLiveData(isIgnoringBatteryOptimization())

    /** The same two states under the names the phone settings screen observes (each hides its tip). */
    val spamRoleLive: MutableLiveData<Boolean> get() = notificationsEnabled
    val notificationLive: MutableLiveData<Boolean> get() = ignoringBatteryOptimization


    /**
     * Only a change to enabled is posted and logged; turning notifications off leaves the previous
     * true in place until the view model is rebuilt.
     */
    fun refreshNotificationStatus() {
        if (isNotificationsEnabled()) {
            notificationsEnabled.postValue(true)
            AnalyticsLogger.logEvent("phset_notice_count")
        }
    }

    /** Reads both states again (the screen calls it a moment after returning from a settings page). */
    fun refresh() {
        refreshNotificationStatus()
        ignoringBatteryOptimization.postValue(isIgnoringBatteryOptimization())
    }

    private fun isNotificationsEnabled(): Boolean {
        return NotificationHelper(MyApp.instance).notificationManager.areNotificationsEnabled()
    }

    private fun isIgnoringBatteryOptimization(): Boolean {
        val context = MyApp.instance
        val packageName = context.packageName
        // The result reflects the exemption for this app's own package only.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(packageName)
    }

}
