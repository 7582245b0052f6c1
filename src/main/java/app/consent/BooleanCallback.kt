package app.consent

import com.anythink.core.api.NetTrafficeCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the AnyThink SDK's answer to "is this EU traffic?". It is asked only
 * after the region check found the EEA, so a failed check keeps that finding and resumes with true.
 */
class BooleanCallback(private val continuation: Continuation<Boolean>) : NetTrafficeCallback {
    override fun onResultCallback(isEu: Boolean) = continuation.resume(isEu)

    override fun onErrorCallback(message: String?) = continuation.resume(true)
}
