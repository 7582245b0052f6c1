// Stand-in for Play Billing KTX's ProductDetailsResult (billing service, not served): the outcome of a product details query.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    /** Null when the query failed. */
    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
