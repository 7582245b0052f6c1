package app.callhelper

import app.calllog.model.RecentCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The after-call bookkeeping of a call seen without being the default dialer (CallStateReceiver hands
 * the latest call-log entry to ContactPermissionHandler), as coroutine bodies to launch; the work is
 * FlashlightController's. Each takes its argument and the (unused) completion of the launch.
 */
object IncomingCallTracker {
    /** Reports the call to the server as an incoming call. */
    class SubmitIncomingCallsCoroutine(private val call: RecentCall, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = FlashlightController.submitIncomingCalls(call)
    }

    /** A missed call: kept as a ringing record of the number. */
    class RecordRingingCoroutine(private val number: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = FlashlightController.recordRinging(number)
    }

    /** A rejected call: the number's record is cleared and looked up again. */
    class ClearRecordCoroutine(private val number: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = FlashlightController.clearRecord(number)
    }

    /** Any other call: the number's ringing record is cleared. */
    class ClearRingingCoroutine(private val number: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = FlashlightController.clearRinging(number)
    }
}
