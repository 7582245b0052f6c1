/*
 * Sends the alarm flag, user name and birthday to the user API and hides loading. Only on success
 * does it log analytics, update AccountManager's status and set the view model's flag.
 */
package phone.ringtone

import app.analytics.AccountManager
import analytics.AnalyticsLogger
import app.api.ApiHolder
import com.google.gson.JsonObject

suspend fun setContactInfo(
    enableAlarm: Boolean, userName: String, birthday: String,
    progress: FlagViewModel, t: Boolean
) {
    // Converts the Boolean to 1 for true and 0 for false.
    val alarmFlag = enableAlarm.compareTo(false)
    val p=JsonObject()
        .apply {
            addProperty("enable_alarm", alarmFlag)
            addProperty("user_name", userName)
            addProperty("contact_type", 1)
            addProperty("contact_info", birthday)
        }
    // Only a response with code 0 and data counts as success
    val result = try {
        val response = ApiHolder.userApi.setContactInfo(p)
        val data = response.data
        if (response.code == 0 && data != null) data else null
    } catch (e: Throwable) {
        null
    }
    progress.hideLoading()
    if (result == null) return
    // t controls only the analytics event.
    if (t) {
        AnalyticsLogger.logEvent(if (enableAlarm) "checkin_setting_on_success" else "checkin_setting_off_success")
    }
    AccountManager.statusActive.value = enableAlarm
    progress.flag.value = enableAlarm

    // Without cached status data, only the two flags above are updated.
    val data  = AccountManager.statusData.value ?: return
    AccountManager.statusData.value = data.copy(
        user_name = userName,
        enable_alarm = alarmFlag,
        contact_info = birthday
    )
}
