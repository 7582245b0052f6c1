package app.ads

import kotlin.jvm.internal.Ref

/**
 * Runs the allowed or the blocked dispatch step, depending on the flag and the session status.
 */
class AdDispatchAction(
    val config: BidSession,
    val adUnitId: String,
    val adSourceId: String,
    val placement: String,
    val state: Ref.DoubleRef,
    val allowDispatch: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // A status of 2 is required on top of the flag, so a session in any other state takes the
        // blocked path.
        val isAllowed = allowDispatch && config.adRequest.status == 2
        
        // runIfTrue and runIfFalse get the same flag, so exactly one of the two actions is meant
        // to run.
        AesCrypto.runIfTrue(isAllowed, AllowedDispatchAction(state, adUnitId, adSourceId, placement, config))
        
        AesCrypto.runIfFalse(isAllowed, BlockedDispatchAction(config, adUnitId, adSourceId, placement, state, allowDispatch))
    }
}
