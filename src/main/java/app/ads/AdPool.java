/*
 * Keeps one placement's loader and ad store and lets callers request an ad or take one out;
 * subclasses supply loadAd. requestAd normally passes straight to the loader. showAd takes a valid
 * ad from the store and removes it from every list in the store's sortedAds map, so those lists no
 * longer hold it.
 */
package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import java.util.Calendar;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import admodel.AdError2;
import app.ads2.AdEventHandler;
import app.ads2.AdRevenueListener;

public abstract class AdPool<T extends BaseAdController> {
    public final String placementId;
    public final BaseAdLoader storage;
    public final Store<T> cache;

    public AdPool(@NotNull String placementId, @NotNull BaseAdLoader storage, @NotNull Store<T> cache) {
        this.placementId = placementId;
        this.storage = storage;
        this.cache = cache;
    }

    public abstract void loadAd(@NotNull String adUnitId);

    public final void requestAd(boolean force, AdEventHandler adEventHandler) {
        String appId = AdManager.appId;
        // Only when the request is not forced, debug mode is on and the current minute is 0 (the
        // first minute of any hour) does the request go to delayedShow on the IO dispatcher; in
        // that case the loader is not called here.
        if (!force && AdManager.debugMode) {
            Calendar c = Calendar.getInstance();
            int minute = c.get(Calendar.MINUTE);
            if (minute == 0) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (Function2) (scope, cont) -> DelayedShowCoroutineKt.delayedShow(
                                this, force, adEventHandler, (Continuation) cont
                        ));
                return;
            }
        }
        storage.requestAd(placementId, force, adEventHandler);
    }

    public final BaseAdController showAd(AdRevenueListener adRevenueListener) {
        BaseAdController ad = cache.getValidAd(placementId);
        if (ad != null) {
            Store<T> pool = this.cache;
            // Locks the store, then its sortedAds map, in that order; any other code that takes
            // both locks depends on the same nesting.
            synchronized (pool) {
                synchronized (pool.sortedAds) {
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) pool.sortedAds.entrySet()) {
                        List list = (List) entry.getValue();
                        if (!list.isEmpty()) {
                            list.remove(ad);
                        }
                    }
                }
            }
        } else {
            // With no valid ad, the listener gets error -20007 and the method returns null.
            adRevenueListener.onAdShowFailed(new AdError2(-20007, "ERROR_AD_SHOW_ERROR_NONE"));
        }

        return ad;
    }
}
