package app.logging

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Asks for the "display over other apps" permission the floating windows need. */
object FloatWindowHelper {
    /**
     * Opens the system page where the user allows this app to draw over other apps; does nothing
     * when that is already allowed.
     */
    @JvmStatic
    fun showOverlayPermissionDialog(activity: Activity) {
        if (Settings.canDrawOverlays(activity)) return
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
