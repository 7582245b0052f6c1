/*
 * One-shot idle handler that destroys a delegate's current ad, clears the reference and empties
 * its container.
 */
package ads.delegate;

import android.os.MessageQueue;

import il.AdHandle;

public final class ViewCleanupIdleHandler implements MessageQueue.IdleHandler {
    public final BaseAdDelegate delegate;

    public ViewCleanupIdleHandler(BaseAdDelegate baseAdDelegate) {
        this.delegate = baseAdDelegate;
    }

    @Override
    public final boolean queueIdle() {
        BaseAdDelegate delegate = this.delegate;
        AdHandle adHandle = delegate.currentAd;
        if (adHandle != null) {
            adHandle.destroy();
        }
        // Clearing currentAd re-enables showView and hideView for this delegate.
        delegate.currentAd = null;
        delegate.container.removeAllViews();
        // Returning false removes the handler after this single run.
        return false;
    }
}
