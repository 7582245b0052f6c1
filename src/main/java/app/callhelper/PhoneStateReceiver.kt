package app.callhelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

/**
 * The manifest receiver of android.intent.action.PHONE_STATE: hands each call state change (the
 * TelephonyManager EXTRA_STATE string and the number, present only with READ_CALL_LOG) to
 * CallStateReceiver. From Android 9 the system sends each change twice, without and with the
 * number; CallStateReceiver tells the two apart by the null number.
 */
class PhoneStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        @Suppress("DEPRECATION")
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        CallStateReceiver()(intent.getStringExtra(TelephonyManager.EXTRA_STATE), number)
    }
}
