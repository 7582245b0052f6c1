package permissions

import android.content.Context
import app.permission.ContextPermissionChecker

/** Whether permissions are held (the overlay permission through Settings.canDrawOverlays). */
object PermissionChecks {
    @JvmStatic
    fun hasAll(context: Context, vararg permissions: String): Boolean =
        ContextPermissionChecker.hasPermissions(context, *permissions)
}
