// Stand-in for Play Billing's BillingClientStateListener (billing service, not served): the listener for a connection's setup.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
