/*
 * Completes the deferred, when one is set, with the acknowledge result, so whatever awaits it
 * resumes with that value.
 */
package billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

/** Hands the acknowledgement's result to the waiting PurchaseAcknowledgeTask. */
class PurchaseAckListener : AcknowledgePurchaseResponseListener {
    /**
     * If this is null when the result arrives, the result is dropped; completing a deferred that
     * is already completed has no effect.
     */
    var deferred: CompletableDeferred<BillingResult?>? = null

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        deferred?.complete(billingResult)
    }
}
