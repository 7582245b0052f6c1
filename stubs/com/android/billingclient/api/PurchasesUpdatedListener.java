// Stand-in for Play Billing's PurchasesUpdatedListener (billing service, not served): the listener for purchase updates.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
