/*
 * One-shot idle handler that destroys every handle in an AdCache2 and then empties the list.
 */
package ads.delegate;

import android.os.MessageQueue;

import java.util.Iterator;

import il.AdHandle;

import kotlin.Pair;

public final class DestroyAdsIdleHandler implements MessageQueue.IdleHandler {
    public final AdCache2 cache;

    public DestroyAdsIdleHandler(AdCache2 adCache2) {
        this.cache = adCache2;
    }

    @Override
    public final boolean queueIdle() {
        AdCache2 adCache2 = this.cache;
        Iterator it = adCache2.ads.iterator();
        while (it.hasNext()) {
            ((AdHandle) ((Pair) it.next()).getSecond()).destroy();
        }
        // Clearing after the loop drops only entries present now, but ads added during the loop
        // are cleared as well without being destroyed.
        adCache2.ads.clear();
        // Returning false removes the handler after this single run.
        return false;
    }
}
