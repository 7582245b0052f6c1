/*
 * Positive-button action of the permission guide dialog. When clicked, it reads the group from the
 * shared Ref and requests the permissions again through PermissionHelper, reporting to the
 * original callback.
 */
package app.helpers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class PermissionRetryAction(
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
