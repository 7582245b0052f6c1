// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (billing service, not served): the listener for an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
