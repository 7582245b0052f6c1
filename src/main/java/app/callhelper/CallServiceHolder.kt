/*
 * A shared holder keeps the in-call state: the list of calls, the current call, the call service
 * and the listeners, and it derives a CallState from the calls list. updateCurrentCall chooses the
 * primary call from that state, stores it in currentCall and tells listeners: onCallAdded for a
 * new primary call, onCallsChanged otherwise. It then drops disconnected calls. Hang-up and answer
 * act on currentCall and also silence a spam alert that is being spoken.
 */
package app.callhelper

import app.ads.CallState
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.telecom.Call
import android.telecom.VideoProfile
import call.model.AudioRoute
import com.obvavo.contact.elbelio.services.CallerCallService
import app.helpers2.CallUtils
import java.util.concurrent.CopyOnWriteArraySet

object CallServiceHolder {
    /**
     * Disconnected calls stay in this list until updateCurrentCall removes them, and getCallState
     * counts them until then.
     */
    val calls = ArrayList<Call>()
    /**
     * The setter copies the value into activeCall and call so Java readers see it; assigning those
     * two fields directly does not change currentCall.
     */
    var currentCall: Call? = null
        set(value) { field = value; activeCall = value; call = value }

    /** Mirrors of [currentCall] for the callers that read it under these names. */
    @JvmField
    var activeCall: Call? = null
    @JvmField
    var call: Call? = null
    val current: Call? get() = currentCall

    /**
     * Held statically; getSupportedAudioRoutes reads the routes supported by this service's audio
     * state.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var service: CallerCallService? = null
    val callListeners = CopyOnWriteArraySet<CallListener>()
    val observers get() = callListeners
    val listeners get() = callListeners

    fun state(): CallState = CallActions.getCallState()
    fun getState(): CallState = CallActions.getCallState()
    fun refreshState() = CallActions.updateCurrentCall()
    fun audioRoutes(): Array<AudioRoute> = CallActions.getSupportedAudioRoutes()
    fun answer() = CallActions.answerCall()
    fun hangup() = CallActions.hangupCall()

    /** [CallActions.hangupCall] as the Java screens call it (Actions.hangUp()). */
    object Actions {
        @JvmStatic
        fun hangUp() = CallActions.hangupCall()
    }

    /**
     * The Java sheets' handle on the current call: connection.ensureConnected() ends it
     * ([CallActions.hangupCall]) before the SMS reply or the call-back reminder goes out.
     */
    @JvmField
    val connection = CallConnection()

    class CallConnection {
        fun ensureConnected() = CallActions.hangupCall()
    }

    object CallActions {
        /**
         * A ringing call is rejected without a message, a call that is already disconnected or
         * disconnecting is left alone, and any other state is disconnected. hangup_click is logged
         * only when an action was taken. The spam-alert reset below runs even when there is no
         * current call.
         */
        fun hangupCall() {
            currentCall?.let { call ->
                when (CallUtils.getCallState(call)) {
                    Call.STATE_RINGING -> {
                        currentCall!!.reject(false, null)
                        AnalyticsLogger.logEvent("hangup_click")
                    }

                    Call.STATE_DISCONNECTED, Call.STATE_DISCONNECTING -> {
                    }

                    else -> {
                        currentCall!!.disconnect()
                        AnalyticsLogger.logEvent("hangup_click")
                    }
                }
            }
            // Clearing lastNumber and stopping speech ends a spoken spam alert once the user has
            // acted on the call.
            if (SpamAlertNotifier.alerted) {
                SpamAlertNotifier.lastNumber = ""
                TtsManager.stopSpeak()
            }
        }

        /**
         * With two calls the newer dialing or connecting call comes first. For example, one ACTIVE
         * call and one DIALING call give CallPair(dialing, active); when none of the patterns
         * match, the list order is kept.
         */
        fun getCallState(): CallState {
            return when (calls.size) {
                0 -> IdleCallState.INSTANCE
                1 -> CallWrapper(calls.first())
                2 -> {
                    val activeCall =
                        calls.find { CallUtils.getCallState(it) == Call.STATE_ACTIVE }
                    val newCall =
                        calls.find {
                            CallUtils.getCallState(it) == Call.STATE_CONNECTING || CallUtils.getCallState(
                                it
                            ) == Call.STATE_DIALING
                        }
                    val onHoldCall =
                        calls.find { CallUtils.getCallState(it) == Call.STATE_HOLDING }
                    if (activeCall != null && newCall != null)
                        CallPair(newCall, activeCall)
                    else if (newCall != null && onHoldCall != null)
                        CallPair(newCall, onHoldCall)
                    else if (activeCall != null && onHoldCall != null)
                        CallPair(activeCall, onHoldCall)
                    else
                        CallPair(calls[0], calls[1])
                }

                else -> {
                    // Three or more calls with no conference among them are reported as idle.
                    val conference =
                        calls.find { CallUtils.isConference(it) } ?: return IdleCallState.INSTANCE
                    // When the conference's children plus the conference itself make up all the
                    // calls, only the conference is reported. Otherwise the first non-conference
                    // call that is not a child is the remaining call; with a two-child conference
                    // plus one other call, that is the other call.
                    val remainingCall = if (conference.children.size + 1 == calls.size) null
                    else calls.filter { !CallUtils.isConference(it) }.toMutableSet()
                        .apply { removeAll(conference.children.toSet()) }.find { true }
                    if (remainingCall == null) {
                        return CallWrapper(conference)
                    }

                    // A remaining call that is dialing, active or connecting becomes primary;
                    // otherwise the conference does.
                    when (CallUtils.getCallState(remainingCall)) {
                        Call.STATE_DIALING, Call.STATE_ACTIVE, Call.STATE_CONNECTING -> {
                            CallPair(remainingCall, conference)
                        }

                        else -> {
                            CallPair(conference, remainingCall)
                        }
                    }
                }
            }
        }

        /**
         * A route is included only when all of its mask bits are in the supported mask; with no
         * service, the comparison is null against an Int, so no routes are returned.
         */
        fun getSupportedAudioRoutes(): Array<AudioRoute> {
            return ArrayList<AudioRoute>().apply {
                for (route in AudioRoute.entries) {
                    if (service?.callAudioState?.supportedRouteMask?.and(route.mask) == route.mask) {
                        add(route)
                    }
                }
            }.toTypedArray()
        }

        fun answerCall() {
            currentCall?.answer(VideoProfile.STATE_AUDIO_ONLY)
            if (SpamAlertNotifier.alerted) {
                SpamAlertNotifier.lastNumber = ""
                TtsManager.stopSpeak()
            }
        }

        /**
         * IdleCallState maps to null, a single call to itself, and a pair to its primaryCall.
         */
        fun updateCurrentCall() {
            val callState = getCallState()
            when (callState) {
                is IdleCallState -> null
                is CallWrapper -> callState.call
                is CallPair -> callState.primaryCall
                else -> null
            }.let { call ->
                when (call) {
                    null -> {
                        currentCall = null
                        callListeners.forEach { it.onCallsChanged() }
                    }

                    // The same primary call as before triggers only onCallsChanged.
                    currentCall -> callListeners.forEach { it.onCallsChanged() }

                    else -> {
                        currentCall = call
                        callListeners.forEach { it.onCallAdded(call) }
                    }
                }

                // Pruning happens after the state was computed, so a call that has just
                // disconnected can still be chosen as primary in this pass.
                calls.removeAll { CallUtils.getCallState(it) == Call.STATE_DISCONNECTED }
            }
        }
    }
}
