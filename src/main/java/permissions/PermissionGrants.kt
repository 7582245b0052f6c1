package permissions

import android.content.Context
import app.permission.ContextPermissionChecker

/** Whether every permission of a list is granted. */
object PermissionGrants {
    @JvmStatic
    fun isGranted(context: Context, permissions: Array<String>): Boolean =
        ContextPermissionChecker.hasPermissions(context, *permissions)
}
