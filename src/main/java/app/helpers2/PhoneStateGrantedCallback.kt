package app.helpers2

import android.app.Activity
import android.telecom.PhoneAccountHandle
import androidx.activity.ComponentActivity
import app.helpers.PermissionHelper

/**
 * Answer to the READ_PHONE_STATE request the dial pad makes before calling with several SIMs: once
 * granted, the SIM is picked ([PhoneAccountResolver]: the first one when [firstSimSelected], the
 * stored choice it reads itself) and [number] is called through it after CALL_PHONE is held.
 */
class PhoneStateGrantedCallback(
    @Suppress("unused") private val firstSimSelected: Boolean,
    private val activity: Activity,
    private val number: String,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, alreadyGranted: Boolean) {
        PhoneAccountResolver(activity, null) { account ->
            val callback = PermissionCallback(number, account as PhoneAccountHandle?, activity)
            val host = activity as? ComponentActivity
            if (host != null) PermissionHelper.request(host, callback, "android.permission.CALL_PHONE")
            Unit
        }.invoke(granted, alreadyGranted)
    }
}
