package mine.card.action

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.callhelper.VersionUpdateCheck
import kotlinx.coroutines.CoroutineScope

/**
 * The "check for updates" entry of the "me" page (CardTtsAndSyncAction, its default kind): runs the
 * same update check MainActivity runs at start, with the page's launcher for the update flow and
 * no result callback.
 */
class OverlayPermissionTask(
    private val callback: ((Boolean) -> Unit)?,
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VersionUpdateCheck(callback, launcher).check()
    }
}
