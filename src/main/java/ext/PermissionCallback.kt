package ext

import android.app.Activity
import android.content.Intent

/**
 * Result of a runtime permission request made from [activity] for [intent]: [onGranted] runs once
 * the permissions are granted; a refusal does nothing.
 */
class PermissionCallback(
    val activity: Activity,
    val intent: Intent?,
    val onGranted: () -> Any?,
) : (Boolean, Boolean) -> Any? {
    override fun invoke(granted: Boolean, alreadyGranted: Boolean): Any? {
        if (granted) {
            onGranted()
        }
        return Unit
    }
}
