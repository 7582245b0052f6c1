package app.helpers2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager

/**
 * Answer to the CALL_PHONE request made before a call: once granted, calls [phoneNumber] through
 * [account] (the SIM the user picked; the default one when null). A denial places no call.
 */
class PermissionCallback(
    private val phoneNumber: String,
    private val account: PhoneAccountHandle?,
    private val activity: Activity,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, alreadyGranted: Boolean) {
        if (!granted) return
        val intent = Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null))
        if (account != null) intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            BlockListChecker.showErrorToast(activity, e)
        }
    }
}
