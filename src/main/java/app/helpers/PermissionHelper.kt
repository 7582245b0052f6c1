package app.helpers

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.base.AppMVVMActivity
import app.helpers2.BlockListChecker
import app.permission.ContextPermissionChecker
import java.util.concurrent.atomic.AtomicInteger

/** The app's runtime permission groups and the way screens ask for them. */
object PermissionHelper {

    private val nextKey = AtomicInteger()

    /** The call log, read and written by the recent calls tab. */
    @JvmStatic
    fun getPrimaryPermissions(): Array<String> = getCallLogPermissions()

    /** The contacts, read and written by the contacts tab. */
    @JvmStatic
    fun getSecondaryPermissions(): Array<String> = getContactPermissions()

    @JvmStatic
    fun getCallLogPermissions(): Array<String> =
        arrayOf("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG")

    @JvmStatic
    fun getContactPermissions(): Array<String> =
        arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")

    /**
     * Asks [activity] for [permissions]. [callback] hears (granted, alreadyGranted): granted when
     * every one is held afterwards, alreadyGranted when no question was asked.
     */
    /** The guide dialog's retry: asks again for the permissions of [group] (its analytics label). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun requestPermission(activity: ComponentActivity, permissions: Array<String>, group: String?, callback: (Boolean, Boolean) -> Unit) =
        request(activity, callback, *permissions)

    @JvmStatic
    fun request(activity: ComponentActivity, callback: (Boolean, Boolean) -> Any?, vararg permissions: String) {
        if (ContextPermissionChecker.hasPermissions(activity, *permissions)) {
            callback(true, true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_helper_" + nextKey.incrementAndGet(),
            RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            callback(result.isNotEmpty() && result.values.all { it }, false)
        }
        launcher.launch(arrayOf(*permissions))
    }

    @JvmStatic
    fun request(fragment: Fragment, callback: (Boolean, Boolean) -> Any?, vararg permissions: String) {
        request(fragment.requireActivity(), callback, *permissions)
    }

    @JvmStatic
    fun requestPermissions(activity: ComponentActivity, callback: (Boolean, Boolean) -> Any?, permissions: Array<String>) {
        request(activity, callback, *permissions)
    }

    @JvmStatic
    fun requestPermissions(fragment: Fragment, callback: (Boolean, Boolean) -> Any?, permissions: Array<String>) {
        request(fragment.requireActivity(), callback, *permissions)
    }

    /** Whether the combined grant is complete: the call log, the phone state and the call-screening role. */
    @JvmStatic
    fun isGranted(context: Context): Boolean =
        ContextPermissionChecker.hasPermissions(context, *getCallLogPermissions()) &&
            ContextPermissionChecker.hasPermissions(context, "android.permission.READ_PHONE_STATE") &&
            BlockListChecker.isSpamRoleHeld(context)

    /**
     * The combined grant: the call log, then the phone state, then the call-screening role, whose
     * answer reaches the screen's onSpamRoleResult with [type] as its pending grant type.
     */
    @JvmStatic
    fun request(activity: AppMVVMActivity<*, *>, type: Int) =
        request(activity, PhonePermissionAction(activity, type), *getCallLogPermissions())

    /**
     * Opens the system page where the user allows drawing over other apps; [callback] hears whether
     * the permission is held once the user comes back.
     */
    @JvmStatic
    fun requestOverlayPermission(activity: ComponentActivity, callback: (Boolean) -> Any?) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_helper_" + nextKey.incrementAndGet(),
            StartActivityForResult()
        ) {
            launcher?.unregister()
            callback(Settings.canDrawOverlays(activity))
        }
        launcher.launch(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
