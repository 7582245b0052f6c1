/*
 * Handles ACTION_CALL intents by making the app the default dialer if needed, then requesting
 * READ_PHONE_STATE and placing the call through TelecomManager. onCreate stores the call URI and
 * either requests the dialer role (Android Q and later, through RoleManager) or sends
 * CHANGE_DEFAULT_DIALER, both under request code 1019. onActivityResult then either sends the user
 * to the app's details settings or continues to requestPhonePermission. Any other intent shows a
 * toast and finishes.
 */
package com.obvavo.contact.elbelio.function.call.activity

import app.helpers2.BlockListChecker

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.consent.DeviceUtils
import np.NPFog
import app.helpers.PermissionHelper
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import app.helpers2.PhoneAccountResolver

class DialerActivity : AppCompatActivity() {
    /**
     * Set only in onCreate from an ACTION_CALL intent's data; requestPhonePermission places the
     * call with it.
     */
    var callUri: Uri? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1019 matches the request code used by both startActivityForResult calls in onCreate.
        if (requestCode == 1019) {
            // The role is checked again instead of trusting resultCode. If it is still not held,
            // SplashActivity.sourceMarked is set and app details settings open; a failure to open
            // them is ignored, and the activity finishes either way.
            if (!BlockListChecker.isDefaultDialer(this)) {
                try {
                    SplashActivity.sourceMarked = true
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                } catch (e: Exception) {
                }
                finish()
            } else {
                requestPhonePermission()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only ACTION_CALL with a data URI goes on; everything else falls through to the toast.
        if (intent.action == "android.intent.action.CALL" && intent.data != null) {
            callUri = intent.data
            if (!BlockListChecker.isDefaultDialer(this)) {
                if (DeviceUtils.isQOrLater()) {
                    val roleManager = getSystemService(ROLE_SERVICE) as RoleManager
                    // If the role is unavailable or already held, no request is started, and the
                    // activity finishes.
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                        startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER), 1019)
                    } else {
                        finish()
                    }
                } else {
                    // Before Android Q, the system's change-default-dialer screen is requested.
                    // ActivityNotFoundException finishes the activity, but any other exception
                    // only shows an error toast and leaves it open.
                    val intent2 = Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", packageName)
                    try {
                        startActivityForResult(intent2, 1019)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        finish()
                    } catch (e2: Exception) {
                        BlockListChecker.showErrorToast(this, e2)
                    }
                }
                return
            }
            // The app is already the default dialer, so it goes straight to the permission step.
            requestPhonePermission()
            return
        }
        BlockListChecker.showToast(this, 0, getString(NPFog.d(2147297438)))
        finish()
    }

    @SuppressLint("MissingPermission")
    fun requestPhonePermission() {
        try {
            val dataString = callUri.toString()
            // The resolver receives this activity's intent; the lambda passed to it places the call
            // through the account it found (null: the system's choice) and finishes the activity.
            PermissionHelper.requestPermissions(this, PhoneAccountResolver(this, intent) { account ->
                val extras = Bundle().apply { putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account as PhoneAccountHandle?) }
                BlockListChecker.getTelecomManager(this).placeCall(callUri, extras)
                finish()
            }, arrayOf("android.permission.READ_PHONE_STATE"))
        } catch (e: Exception) {
            BlockListChecker.showErrorToast(this, e)
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
