package app.binding

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Answer to an update-info request; [kind] 8 (a forced update) starts the immediate in-app update
 * flow through [launcher] when an update is available and allowed.
 */
class MultiCaseCallback(
    val kind: Int,
    val manager: AppUpdateManager,
    val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (kind) {
            8 -> {
                val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
                    manager.startUpdateFlowForResult(info, launcher, options)
                }
            }
        }
    }
}
