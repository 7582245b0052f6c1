/*
 * Runs one deferred job when the main message queue has no more work, with the job chosen by type.
 * Type 0 retries the billing client connection, and any other value marks the tracking source.
 * Returning false removes the handler after it runs once.
 */
package app.main.handlers;

import android.os.MessageQueue;

import app.callhelper.BillingManager;
import app.tracking.TrackingHelper;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final int type;

    public IdleTaskHandler(int i) {
        this.type = i;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        switch (this.type) {
            case 0:
                int i = MainActivity.DEFAULT_TAB;
                BillingManager billingManager = BillingManager.INSTANCE;
                billingManager.getClass();
                // Reconnect unless already connected and retried five times
                if (!BillingManager.connected || BillingManager.retryCount < 5) {
                    // The counter rises on every attempt, even when no client exists yet and
                    // nothing connects.
                    BillingManager.retryCount++;
                    com.android.billingclient.api.BillingClient billingClient = BillingManager.getClient();
                    if (billingClient != null) {
                        // The manager itself is passed as the connection listener.
                        billingClient.startConnection(billingManager);
                    }
                }
                return false;
            default:
                boolean z = SplashActivity.sourceMarked;
                // Marks the tracking source with true.
                TrackingHelper.markSource(true);
                return false;
        }
    }
}
