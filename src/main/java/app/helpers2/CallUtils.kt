/*
 * Reads the state, dialled number and conference flag from a telecom Call, and chooses between
 * newer and older platform APIs by OS version.
 */
package app.helpers2

import android.net.Uri
import android.telecom.Call
import app.consent.DeviceUtils
import calls.CallStateMapper

object CallUtils {

    @JvmField
    val validStates = arrayOf(9, 1, 8)

    @JvmStatic
    fun getCallState(call: Call?): Int {
        // A null call maps to 7 without asking the platform. On S and later the state comes from
        // the call details through CallStateMapper, not from Call.state.
        if (call == null) return 7
        return if (DeviceUtils.isSOrLater()) {
            CallStateMapper.map(call.details)
        } else {
            call.state
        }
    }

    @JvmStatic
    fun getPhoneNumber(call: Call?): String? {
        val raw = try {
            call?.details?.handle
        } catch (e: NullPointerException) {
            null
        }
        // A missing handle becomes the text "null", which lacks the tel: prefix and so yields
        // null. For example, "tel:%2B15550100" decodes to "tel:+15550100" and returns "+15550100".
        val decoded = Uri.decode(raw.toString())
        return if (decoded.startsWith("tel:")) decoded.removePrefix("tel:") else null
    }

    @JvmStatic
    fun isConference(call: Call?): Boolean {
        val details = call?.details ?: return false
        return details.hasProperty(1)
    }

    @JvmStatic
    fun isCallOngoing(call: Call): Boolean {
        // On Q and later only the direction value counts. Before Q the result is true when
        // getCallState gives 9, 1 or 8.
        return if (DeviceUtils.isQOrLater()) {
            call.details.callDirection == 1
        } else {
            validStates.indexOf(getCallState(call)) >= 0
        }
    }
}
