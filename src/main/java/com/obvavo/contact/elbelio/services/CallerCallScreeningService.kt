package com.obvavo.contact.elbelio.services

import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import app.ads.CallScreeningAction
import app.solvoza.block.PhoneLookup
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.launch

/**
 * The call-screening role's service: an incoming call from a number the block centre blocks ([isBlocked])
 * is rejected; every other call, and every outgoing one, goes through.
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
            val blocked = runCatching { isBlocked(number) }.getOrDefault(false)
            CallScreeningAction(this@CallerCallScreeningService, callDetails, number, 1)(!blocked)
        }
    }

    /**
     * The block centre's rules for a calling number: on the blacklist (a row the user blocked,
     * blockStatus 1), a foreign number of a chosen country while foreign-number blocking is on, or a
     * spam-data number the current block mode blocks.
     */
    private suspend fun isBlocked(number: String): Boolean =
        PhoneLookup(MyApp.instance).findByNumber(number, false)?.blockStatus == 1 ||
            (BlockHelperManager.isAutoBlockOn() && BlockHelperManager.isPhoneInBlockedRegion(number)) ||
            BlockHelperManager.fetchByPhone(number)?.blocked == true

    /** Answers telecom: a rejected call is disallowed and rejected, any other one is let through. */
    fun applyDefaultScreeningDecision(details: Call.Details, phoneNumber: String, allowCall: Boolean, rejectCall: Boolean) {
        val response = CallResponse.Builder()
            .setDisallowCall(rejectCall || !allowCall)
            .setRejectCall(rejectCall)
            .build()
        respondToCall(details, response)
    }
}
