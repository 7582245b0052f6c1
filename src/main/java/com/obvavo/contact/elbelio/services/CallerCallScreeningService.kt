package com.obvavo.contact.elbelio.services

import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import app.ads.CallScreeningAction
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.launch

/**
 * The call-screening role's service: an incoming call from a number the block data marks as blocked
 * (BlockHelperManager.checkBlockStatus) is rejected; every other call, and every outgoing one, goes
 * through.
 */
class CallerCallScreeningService : CallScreeningService() {

    override fun onScreenCall(callDetails: Call.Details) {
        val number = callDetails.handle?.schemeSpecificPart
        val outgoing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            callDetails.callDirection == Call.Details.DIRECTION_OUTGOING
        if (number.isNullOrEmpty() || outgoing) {
            respondToCall(callDetails, CallResponse.Builder().build())
            return
        }
        MyApp.instance.appScope.launch {
            val blocked = runCatching { BlockHelperManager.checkBlockStatus(number).first }.getOrDefault(false)
            CallScreeningAction(this@CallerCallScreeningService, callDetails, number, 1)(!blocked)
        }
    }

    /** Answers telecom: a rejected call is disallowed and rejected, any other one is let through. */
    fun applyDefaultScreeningDecision(details: Call.Details, phoneNumber: String, allowCall: Boolean, rejectCall: Boolean) {
        val response = CallResponse.Builder()
            .setDisallowCall(rejectCall || !allowCall)
            .setRejectCall(rejectCall)
            .build()
        respondToCall(details, response)
    }
}
