/*
 * Base ad slot that ties a placement id to a typed ad spec, whose pool holds loaded ad
 * controllers. getRevenueInfo and hasRevenue both read the controller that the pool's cache
 * reports as valid, so they agree on whether an ad is ready. loadAd sends a request through the
 * shared AdManager cache manager. Subclasses build show tasks and run them through safeShow, which
 * returns null instead of throwing when the activity is closing or the task fails.
 */
package app.ads3;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;

import dravovex.AdInfo;
import dravovex.DravoVex;
import dravovex.RevenueInfo;

import admodel.AdError2;
import admodel.AdImpressionData;

import adspec.AdRequest;
import adspec.AdSpec;

import analytics.AnalyticsLogger;

import app.ads.AdConfigManager;
import app.ads.BaseAdController;
import app.ads.OmState;
import app.ads.AdManager;
import app.ads.AdPool;
import app.ads2.AdEventHandler;
import app.tracking.AbTestHelper;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class AdSlot<AD extends AdSpec<?, ?>> extends dravovex.AdSlot<BaseAdController> {

    @NotNull
    public final String placementId;
    @NotNull
    public final AD adapter;


    public AdSlot(@NotNull AdInfo adInfo, @NotNull String placementId, @NotNull AD adapter) {
        super(adInfo);
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public final RevenueInfo getRevenueInfo() {
        // The lookup uses the pool's own placement id, not this slot's placementId field. Null
        // comes back when no valid controller is cached or the controller has no status info, and
        // the show tasks treat null as not ready.
        AdPool pool = adapter.pool;
        BaseAdController holder = pool.cache.getValidAd(pool.placementId);

        RevenueInfo revenueInfo = null;

        AdImpressionData adInfo = holder != null ? holder.statusInfo : null;

        if (adInfo != null) {
            revenueInfo = new RevenueInfo();
            revenueInfo.revenue = adInfo.revenue;
        }

        return revenueInfo;
    }

    @Override
    public final boolean hasRevenue() {
        AdPool pool = adapter.pool;
        BaseAdController holder = pool.cache.getValidAd(pool.placementId);

        return (holder != null ? holder.statusInfo : null) != null;
    }

    @Override
    public final void reportImpression(@NotNull String placement) {
        adapter.pool.loadAd(placement);
    }

    /**
     * Returns null without running the task when the activity is finishing or destroyed. Any
     * Throwable from the task is logged as ad_do_safe_show with its message, or "-1" when the
     * message is null, and also yields null.
     */
    public static BaseAdController safeShow(@NotNull Activity activity, @NotNull Function0 function) {
        var isDestroyed = activity.isFinishing() || activity.isDestroyed();
        if (isDestroyed) {
            return null;
        }
        try {
            return (BaseAdController) function.invoke();
        } catch (Throwable e) {
            String message = e.getMessage();
            AnalyticsLogger.logEvent("ad_do_safe_show", message == null ? "-1" : message);
            return null;
        }
    }
    public final void loadAd(boolean isMediation, @NotNull DravoVex dravoVex) {
        // Every exception in this method is caught and printed, so callers never see an exception
        // from loading.
        try {
            if(!AbTestHelper.isAdShowEnabled()){
                return;
            }

            var adResult = adapter;
            var handler = new AdEventHandler(this, placementId, dravoVex);

            if (AdManager.cacheManager == null) {
                // With no cache manager the handler still gets a load result, an OM_FAILED state
                // with error -10005, so listeners are not left waiting.
                handler.onLoadResult(OmState.OM_FAILED, new AdError2(-10005, "ERROR_LOAD_NONE_SDK_INIT"));
                return;
            }
            var context = MyApp.getContext();
            AdConfigManager manager = AdManager.cacheManager;
            if (manager == null) {
                adResult.pool.requestAd(isMediation, handler);
            }else {
                manager.loadAndNotify(context,new AdRequest(adResult, isMediation, handler));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
