/*
 * Acknowledges one Play Billing purchase and returns whether it ended up acknowledged. Pending
 * purchases give false and already acknowledged ones give true. Otherwise the request is sent and
 * the coroutine suspends on a CompletableDeferred, which PurchaseAckListener is handed to
 * complete.
 */
package app.callhelper

import billing.PurchaseAckListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class PurchaseAcknowledgeTask(private val purchase: Purchase) {
    suspend fun run(): Boolean {
        // purchaseState 4 in the raw purchase JSON is reported as PENDING
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return false
        }

        if (purchase.isAcknowledged) {
            return true
        }

        val transactionKey: String? = purchase.purchaseToken

        if (transactionKey == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }

        val billingConfirmRequest = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(transactionKey).build()

        // Without a BillingManager client, the method returns false without sending anything.
        val client = BillingManager.client() ?: return false
        val deferredResult = CompletableDeferred<BillingResult?>()
        val resultReceiver = PurchaseAckListener()
        resultReceiver.deferred = deferredResult

        client.acknowledgePurchase(billingConfirmRequest, resultReceiver)

        val billingResult = deferredResult.await()
        // A null result or any response code other than OK yields false.
        return billingResult?.responseCode == BillingClient.BillingResponseCode.OK
    }
}
