// Stand-in for Play Billing's ProductDetailsResponseListener (billing service, not served): the listener for a product details query.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
