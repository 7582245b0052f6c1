/*
 * Dispatches on an integer kind to one of three two-argument callbacks: saving a custom time
 * window to the TTS settings, applying a message-setting toggle, or comparing two contacts by
 * display name. target holds the activity for the first two branches. The comparison branch
 * ignores target and returns an Int, while the other branches return Unit.
 */
package app.callback

import android.content.Intent
import android.net.Uri
import analytics.AnalyticsLogger
import app.db.model.ContactInfo
import app.listeners.LifecycleLaunchKt.launchLifecycleTask
import app.logging.KvStore
import json.JsonUtils
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity
import com.blankj.utilcode.util.Utils
import elbelio.thread.vm.MessageSettingViewModel

class SettingsValueFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(startTime: Any?, endTime: Any?): Any? {
        when (kind) {
            0 -> {
                startTime as String
                endTime as String
                val activity = target as TTSSettingActivity
                with(activity) {
                    // timeType is set to 3 alongside the start and end strings. The whole config
                    // is then serialized with Gson and stored, and a second stored flag is set
                    // true before the screen is refreshed.
                    config().timeType = 3
                    config().timeStart = startTime
                    config().timeEnd = endTime
                    KvStore.putString("t8uTHHmJR0p0UrBk44W", JsonUtils.gson().toJson(config()))
                    KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true)
                    refreshTimeSetting()
                    AnalyticsLogger.logEvent("callan_notwholeday_count")
                }
            }
            1 -> {
                val checked = startTime as Boolean
                val needGoSettings = endTime as Boolean
                val activity = target as MessageSettingActivity
                val viewModel = activity.viewModel as MessageSettingViewModel
                viewModel.enabled.postValue(checked)
                // When no trip to system settings is needed, the notice is marked shown at once.
                // Otherwise the app details settings page for this package opens, and marking is
                // delayed 500 ms through a lifecycle-bound task.
                if (!needGoSettings) {
                    (activity.viewModel as MessageSettingViewModel).markNoticeShown()
                } else {
                    val packageName = Utils.getApp().packageName
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.parse("package:$packageName")
                    }
                    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    launchLifecycleTask(activity, 500L) { (activity.viewModel as MessageSettingViewModel).markNoticeShown() }
                }
            }
            else -> {
                // Case-insensitive ordering by display name, returning a negative, zero or
                // positive Int for use as a comparator. For example, "alice" sorts before "Bob"
                // because the comparison ignores case.
                return (startTime as ContactInfo).displayName()
                    .compareTo((endTime as ContactInfo).displayName(), ignoreCase = true)
            }
        }
        return Unit
    }
}
