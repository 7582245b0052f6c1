/*
 * The guide dialog's onRetry action. Like PermissionRetryAction, when invoked it reads the group
 * from the shared Ref and re-requests the permissions with the original callback.
 */
package app.helpers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class PermissionSettingsAction(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val permissionState: Ref.ObjectRef<String>,
    private val callback: (Boolean, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        val activityWrapper = activity as FragmentActivity
        val permissionGroup = permissionState.element
        PermissionHelper.requestPermission(activityWrapper, permissions, permissionGroup, callback)
    }
}
