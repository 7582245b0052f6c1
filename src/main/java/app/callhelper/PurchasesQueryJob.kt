/*
 * Runs the billing client's callback purchases query as a suspending call, handing the listener a
 * CompletableDeferred and awaiting it; returns null without querying when no client exists.
 */
package app.callhelper

import app.billing.PurchaseQueryListener
import app.billing.PurchaseQueryParams
import app.billing.PurchaseQueryResult
import kotlinx.coroutines.CompletableDeferred

class PurchasesQueryJob {
    suspend fun invokeSuspend(param: PurchaseQueryParams): PurchaseQueryResult? {
        var bm = BillingManager.getClient()
        var result: PurchaseQueryResult? = null
        if (bm != null) {
            val deferred = CompletableDeferred<PurchaseQueryResult>()
            val listener = PurchaseQueryListener()
            listener.deferred = deferred
            bm.queryPurchasesAsync(param, listener)
            // Suspends until the listener completes the deferred.
            result = deferred.await()
        }
        return result
    }

}
