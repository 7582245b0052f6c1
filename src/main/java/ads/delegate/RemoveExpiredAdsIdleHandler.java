/*
 * One-shot idle handler that destroys a precomputed batch of expired ads and removes exactly those
 * entries from AdCache2.
 */
package ads.delegate;

import kotlin.collections.CollectionsKt;
import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.Iterator;

import il.AdHandle;

import kotlin.Pair;

public final class RemoveExpiredAdsIdleHandler implements MessageQueue.IdleHandler {
    public final ArrayList expired;
    public final AdCache2 cache;

    public RemoveExpiredAdsIdleHandler(AdCache2 adCache2, ArrayList arrayList) {
        this.cache = adCache2;
        this.expired = arrayList;
    }

    @Override
    public final boolean queueIdle() {
        AdCache2 adCache2 = this.cache;
        adCache2.ads.size();
        ArrayList arrayList = this.expired;
        arrayList.size();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((AdHandle) ((Pair) it.next()).getSecond()).destroy();
        }
        // Removal matches the same pairs collected during the scan, so ads added since then stay
        // cached.
        adCache2.ads.removeAll(CollectionsKt.toSet(arrayList));
        // False removes the handler after one run.
        return false;
    }
}
