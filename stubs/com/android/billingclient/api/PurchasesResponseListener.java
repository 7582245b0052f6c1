// Stand-in for Play Billing's PurchasesResponseListener (billing service, not served): the listener for a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
