/*
 * Forwards each call change reported by Telecom to CallServiceHolder so that the current call and
 * its listeners are refreshed.
 */
package app.callhelper

import android.telecom.Call
import app.elbelio.callrecord.CallRecordHelper
import com.obvavo.contact.elbelio.MyApp
import app.helpers2.CallUtils
import kotlinx.coroutines.launch
import app.model.CallRecord

class CallStateListener : Call.Callback() {
    override fun onConferenceableCallsChanged(call: Call, conferenceableCalls: MutableList<Call?>?) {
        CallServiceHolder.CallActions.updateCurrentCall()
    }

    override fun onDetailsChanged(call: Call, details: Call.Details) {
        CallServiceHolder.CallActions.updateCurrentCall()
    }

    override fun onStateChanged(call: Call, state: Int) {
        CallServiceHolder.CallActions.updateCurrentCall()
        // Saves a call record when a call turns active and CallUtils.isCallOngoing reports false
        // for it. The insert runs on the app scope, so this callback does not wait for it.
        if (state == Call.STATE_ACTIVE && !CallUtils.isCallOngoing(call)) {
            MyApp.instance.appScope.launch {
                CallRecordHelper.insertRecord(CallRecord(System.currentTimeMillis(), 1), CallUtils.getPhoneNumber(call) ?: "", false)
            }
        }
    }
}
