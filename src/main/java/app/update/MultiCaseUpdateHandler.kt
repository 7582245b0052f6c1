package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Answer to an update-info request; [kind] 1 (an optional update) starts the flexible in-app
 * update when one is available and allowed, and once it is downloaded stops listening, installs it
 * and runs [onDownloaded].
 */
class MultiCaseUpdateHandler(
    val manager: AppUpdateManager,
    val launcher: ActivityResultLauncher<IntentSenderRequest>,
    val onDownloaded: () -> Any?,
    val kind: Int,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (kind) {
            1 -> {
                val options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
                    manager.registerListener(object : InstallStateUpdatedListener {
                        override fun onStateUpdate(state: InstallState) {
                            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                                manager.unregisterListener(this)
                                manager.completeUpdate()
                                onDownloaded()
                            }
                        }
                    })
                    manager.startUpdateFlowForResult(info, launcher, options)
                }
            }
        }
    }
}
