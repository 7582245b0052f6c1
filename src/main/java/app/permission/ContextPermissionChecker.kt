package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/** Whether the app holds runtime permissions. */
object ContextPermissionChecker {

    /**
     * True when every one of [permissions] is held. The overlay permission is not a runtime one:
     * it counts as held when the app may draw over other apps.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            if (it == "android.permission.SYSTEM_ALERT_WINDOW") {
                Settings.canDrawOverlays(context)
            } else {
                context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        }
}

fun Context.hasPermissions(vararg permissions: String): Boolean =
    ContextPermissionChecker.hasPermissions(this, *permissions)
