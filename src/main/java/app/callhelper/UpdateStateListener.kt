package app.callhelper

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import home.UpdateHost

/**
 * Follows a flexible in-app update: once it is downloaded the listener stops listening and tells
 * [host], which offers to install it.
 */
class UpdateStateListener(
    private val host: UpdateHost,
    private val manager: AppUpdateManager,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            manager.unregisterListener(this)
            host.onUpdateDownloaded()
        }
    }
}
