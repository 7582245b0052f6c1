/*
 * Turns permission results into calls of callback(granted, neverAskAgain). On the second
 * never-ask-again result for the same first permission, it shows an AdPromptDialog that guides the
 * user to grant it. The first such result only clears a KvStore flag and reports back. The dialog
 * actions share the callback and a Ref holding the permission group name.
 */
package app.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.dialog.AdPromptDialog
import app.callbacks.LambdaAction
import analytics.AnalyticsLogger
import app.dispatch3.ScopedAction
import app.logging.KvStore
import app.permission.PermissionCallback
import kotlin.jvm.internal.Ref
import np.NPFog

class PermissionResultListener(
    private val activity: Activity,
    private val callback: (Boolean, Boolean) -> Unit,
    private val permissions: Array<String>
) : PermissionCallback {

    override fun onRationaleResult(granted: Boolean) {
        if (granted) {
            callback(true, false)
        } else {
            // After a denial, a false rationale answer counts as never ask again. Only
            // permissions[0] is checked, so an empty array throws here.
            val shouldNeverAskAgain = !activity.shouldShowRequestPermissionRationale(permissions[0])
            callback(false, shouldNeverAskAgain)
        }
    }

    override fun onPermissionResult(neverAskAgain: Boolean) {
        val firstPermission = permissions[0]

        if (neverAskAgain) {
            // The key is, for example, android.permission.READ_CALL_LOG_first_request; it reads
            // true until written.
            val flagKey = firstPermission + "_first_request"
            val isFirstRequest = KvStore.getBoolean(flagKey, true)
            if (isFirstRequest) {
                KvStore.putBoolean(flagKey, false)
            }
            if (!isFirstRequest) {
                // Pick the guide title and the analytics group from the requested permissions
                val permissionGroup = Ref.ObjectRef<String>()
                permissionGroup.element = ""
                val titleRes: Int
                // The first matching branch wins, so an array with both READ_CALL_LOG and
                // READ_CONTACTS is labelled contact.
                if ("android.permission.READ_CONTACTS" in permissions) {
                    permissionGroup.element = "contact"
                    titleRes = 2131954722
                } else if ("android.permission.READ_CALL_LOG" in permissions) {
                    permissionGroup.element = "calllog"
                    titleRes = 2131954720
                } else if ("android.permission.READ_PHONE_STATE" in permissions) {
                    permissionGroup.element = "phonestatu"
                    titleRes = 2131954728
                } else if ("android.permission.CALL_PHONE" in permissions) {
                    permissionGroup.element = "callphone"
                    titleRes = 2131954721
                } else if ("android.permission.POST_NOTIFICATIONS" in permissions) {
                    permissionGroup.element = "notice"
                    titleRes = 2131954727
                } else if ("android.permission.READ_SMS" in permissions
                    || "android.permission.SEND_SMS" in permissions) {
                    permissionGroup.element = "readsms"
                    titleRes = 2131954729
                } else {
                    titleRes = -1
                }
                if (titleRes == -1) {
                    // Permissions outside these groups get no guide and are reported as denied
                    // with never ask again.
                    callback(false, true)
                    return
                }
                // For any Activity that is not a FragmentActivity, no dialog appears and the
                // callback is not called.
                if (activity is FragmentActivity) {
                    AnalyticsLogger.logEvent("grantguide_show", permissionGroup.element)
                    val view = LayoutInflater.from(activity).inflate(NPFog.d(2145598865), null)
                    val textView = view.findViewById<TextView>(NPFog.d(2145659347))
                    textView?.setText(2131954472)
                    val dialog = AdPromptDialog(activity)
                    dialog.setTitleText(titleRes)
                    dialog.setCustomView(view)
                    // The positive button and onRetry both request the permissions again through
                    // PermissionHelper, with the group read from permissionGroup when clicked.
                    dialog.setPositiveButton(2131954136, onClick = PermissionRetryAction(activity, permissions, permissionGroup, callback))
                    dialog.setNegativeButton(2131954133, 2131232727, onClick = LambdaAction(2, permissionGroup, callback))
                    dialog.onCancel = ScopedAction(2, permissionGroup, callback)
                    dialog.onRetry = PermissionSettingsAction(activity, permissions, permissionGroup, callback)
                    dialog.show()
                }
                return
            }
        }
        callback(false, neverAskAgain)
    }


}
