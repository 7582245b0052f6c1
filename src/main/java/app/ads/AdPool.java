package app.ads;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import adcore.AdError2;
import app.ads2.AdEventHandler;
import app.ads2.AdRevenueListener;

public abstract class AdPool<T extends BaseAdController> {
    public final String adUnitId;
    public final BaseAdLoader storage;
    public final AdCache3 pool;

    public AdPool(@NotNull String adUnitId, @NotNull BaseAdLoader storage, @NotNull AdCache3<T> pool) {
        this.adUnitId = adUnitId;
        this.storage = storage;
        this.pool = pool;
    }

    public abstract void loadAd(@NotNull String adUnitId);

    /**
     * In debug mode a non-forced request made at minute zero of the hour is handed to
     * DelayedShowCoroutine instead of going to storage.
     */
    public final void requestAd(boolean force, AdEventHandler adEventHandler) {
        String appId = AdManager.appId;
        if (!force && AdManager.debugMode) {
            Calendar c = Calendar.getInstance();
            int minute = c.get(Calendar.MINUTE);
            if (minute == 0) {
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new DelayedShowCoroutine(
                                this, force, adEventHandler, null
                        ));
                return;
            }
        }
        storage.requestAd(adUnitId, force, adEventHandler);
    }

    public final BaseAdController showAd(AdRevenueListener adRevenueListener) {
        // A returned ad is removed from every sorted list so it cannot be handed out twice, and
        // both the pool and the map are locked to match other writers.
        BaseAdController ad = pool.getValidAd(adUnitId);
        if (ad != null) {
            AdCache3 pool = this.pool;
            synchronized (pool) {
                synchronized (pool.sortedAds) {
                    for (Map.Entry entry : (Set<Map.Entry>) pool.sortedAds.entrySet()) {
                        List list = (List) entry.getValue();
                        if (!list.isEmpty()) {
                            list.remove(ad);
                        }
                    }
                }
            }
        } else {
            // When no valid ad exists, the listener gets error -20007 and null is returned.
            adRevenueListener.onError(new AdError2(-20007, "ERROR_AD_SHOW_ERROR_NONE"));
        }

        return ad;
    }
}
