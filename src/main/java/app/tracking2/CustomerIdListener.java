/*
 * Finishes a deferred AppsFlyer start once ConfigStore supplies the customer id. AppsFlyer
 * receives the id and logs the held-back session, then tracking is marked ready, queued events are
 * flushed and a start-wait-set report is sent.
 */
package app.tracking2;

import android.content.Context;

import app.config.ConfigStore;

import com.appsflyer.AppsFlyerLib;

/** Passes the customer id to AppsFlyer once it is available. */
public final class CustomerIdListener implements ConfigStore.CustomerIdCallback {
    public final Context context;

    public CustomerIdListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomerId(String customerId) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, context);
        if (!EventTracker.ready)
            EventTracker.ready = true;

        EventTracker.trackEvents(context);
        EventTracker.reportStart("start-wait-set", null);
    }
}
