/*
 * Wraps the billing client's callback product-details query as one suspending call: a listener
 * gets a CompletableDeferred, the query starts, and the call suspends until it completes; null
 * means there was no client.
 */
package app.callhelper

import app.billing.ProductQueryListener
import app.billing.ProductQueryParams
import app.billing.ProductQueryResult
import kotlinx.coroutines.CompletableDeferred

class PayQueryProductsJob {

    suspend fun invokeSuspend(param: ProductQueryParams): ProductQueryResult? {
        val bm = BillingManager.getClient()
        var result: ProductQueryResult? = null
        if (bm != null) {
            val deferred = CompletableDeferred<ProductQueryResult>()
            val listener = ProductQueryListener()
            listener.deferred = deferred
            bm.queryProductDetailsAsync(param, listener)
            result = deferred.await()
        }
        return result
    }
}
