/*
 * Keeps recently loaded ad handles with the time each was added, and destroys them later on the
 * calling thread's idle queue. addAd queues destruction of entries older than ten seconds and then
 * stores the new handle. destroyExpiredAds queues destruction of every cached entry. The list is a
 * CopyOnWriteArrayList, so idle handlers can walk or remove entries while new ads are added. Any
 * exception, for example from Looper.myQueue on a thread without a Looper, is printed and
 * swallowed.
 */
package ads.delegate;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import il.AdHandle;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AdCache2 {
    @NotNull
    public final CopyOnWriteArrayList<Pair<Long, AdHandle>> ads = new CopyOnWriteArrayList<>();

    public final void addAd(@NotNull AdHandle adHandle) {
        CopyOnWriteArrayList<Pair<Long, AdHandle>> copyOnWriteArrayList = this.ads;
        try {
            // Ads older than 10 seconds are destroyed when the main thread is idle
            ArrayList arrayList = new ArrayList();
            for (Object obj : copyOnWriteArrayList) {
                // An ad stored at 1,000 ms is picked once the clock passes 11,000 ms; exactly
                // 10,000 ms old does not count, because the test is strictly greater.
                if (System.currentTimeMillis() - ((Number) ((Pair) obj).getFirst()).longValue() > 10000) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                // The expired batch is only destroyed and removed from the list later, inside the
                // idle handler, so the entries stay in the list until then.
                Looper.myQueue().addIdleHandler(new RemoveExpiredAdsIdleHandler(this, arrayList));
            }
            copyOnWriteArrayList.size();
            Long valueOf = System.currentTimeMillis();
            // The new ad is added after the scan, so it can never be part of the expired batch
            // just collected.
            copyOnWriteArrayList.add(new Pair<>(valueOf, adHandle));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, the queued handler destroys and clears every cached ad, not only old ones;
     * an empty cache queues nothing.
     */
    public final void destroyExpiredAds() {
        try {
            if (this.ads.isEmpty()) {
                return;
            }
            Looper.myQueue().addIdleHandler(new DestroyAdsIdleHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
