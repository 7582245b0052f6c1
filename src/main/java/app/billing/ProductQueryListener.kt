package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the answer of a product details query. */
class ProductQueryListener : ProductDetailsResponseListener {
    var deferred: CompletableDeferred<ProductDetailsResult>? = null

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        deferred?.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
}
