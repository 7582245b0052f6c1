package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the answer of a purchases query. */
class PurchaseQueryListener : PurchasesResponseListener {
    var deferred: CompletableDeferred<PurchasesResult>? = null

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        deferred?.complete(PurchasesResult(billingResult, purchases))
    }
}
