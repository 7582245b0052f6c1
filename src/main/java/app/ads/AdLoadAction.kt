package app.ads

import kotlin.jvm.internal.Ref

/**
 * Runs the load task when allowed; otherwise stores the default value in the holder.
 */
class AdLoadAction(
    val allowLoad: Boolean,
    val config: BidSession,
    val holder: Ref.DoubleRef
) : Function0<Unit> {
    override fun invoke() {
        // Loading needs both the flag and a session status of 2.
        val isNetworkAvailable = allowLoad && config.adRequest.status == 2
                
        AesCrypto.runIfTrue(isNetworkAvailable, TaskRunner(holder, config))
        
        if (!isNetworkAvailable) {
            // With no load, the holder still gets a default value, so it is never left without
            // one.
            holder.element = DefaultValueCollection.create(null)
        }
    }
}
