package app.consent

import com.anythink.core.api.NetTrafficeCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the AnyThink SDK's answer to "is this EU traffic?". It is asked only
 * after the region check found the EEA, so a failed check keeps that finding and resumes with true.
 * An answer goes through [ConsentResultCallback], which stores it as the consent choice first.
 */
class BooleanCallback(private val continuation: Continuation<Boolean>) : NetTrafficeCallback {
    override fun onResultCallback(isEu: Boolean) =
        ConsentResultCallback(app.analytics.BooleanCallback { continuation.resume(it) }).onResultCallback(isEu)

    override fun onErrorCallback(message: String?) = continuation.resume(true)
}
