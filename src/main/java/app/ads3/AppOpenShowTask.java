/*
 * Shows a ready app-open ad as a no-argument Kotlin function. invoke first asks the slot whether
 * an ad is ready and, if so, takes an instance from the slot adapter's pool. It tags that instance
 * with this placement and position, reports the show request, then runs a fixed chain of checks.
 * It launches the show coroutine on the main dispatcher only when every check passes; a failing
 * check calls failed with its negative code instead. Any instance the pool returned gets
 * checkPriority on the pool's cache and is returned.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdErrorCode;

import app.ads.AdInstance;
import app.ads.AdProviderRegistry;
import app.ads.AnalyticsReporter;
import app.ads.ShowAdCoroutine;
import app.ads2.AnalyticsAdListener;
import app.ads2.AdRevenueListener;

import admodel.AdFormat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppOpenShowTask implements Function0 {
    public final AppOpenAd2 adSlot;
    public final Activity activity;
    public final String placementId;
    public final AdFormat adPosition;
    public final AnalyticsAdListener listener;

    public AppOpenShowTask(AppOpenAd2 adSlot, Activity activity, String placementId, AdFormat adPosition, AnalyticsAdListener listener) {
        this.adSlot = adSlot;
        this.activity = activity;
        this.placementId = placementId;
        this.adPosition = adPosition;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // A null here ends the call before the pool is touched or a wrapper listener is built.
        var adInstance = adSlot.getRevenueInfo();
        // 广告未就绪时回调NO_READY并返回null
        if (adInstance != null) {

            var result = adSlot.adapter;
            // This local listener shadows the field; it wraps the caller's listener together with
            // the placement, slot and adapter.
            var listener = new AdRevenueListener(placementId, adSlot, result, this.listener);

            var handler = (AdInstance) adSlot.adapter.pool.showAd(listener);

            if (handler != null) {
                // Attached before any check, so the instance holds this wrapper on the failure
                // paths as well as the show path.
                handler.listener = listener;
                var clickInfo = handler.adInfo;
                clickInfo.placementId = placementId;
                var adInfo = handler.statusInfo;
                clickInfo.position = adPosition;
                // Placement and position are written before the state update and the report, so
                // both carry this call's values.
                clickInfo.updateState(true, adInfo);
                AnalyticsReporter.reportShowRequest(clickInfo);

                var handler2 = AdProviderRegistry.INSTANCE.getProvider(clickInfo.type);

                // Only the first failing check is reported: with an initialized provider and a
                // loaded but expired ad, the result is failed(-20010, ...) and no coroutine
                // starts.
                if (handler2 == null || !handler2.isSucceed()) {
                    handler.failed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
                } else {
                    if (!handler.isLoaded()) {
                        handler.failed(-20009, "ERROR_AD_SHOW_NO_LOAD");
                    } else if (handler.isExpired()) {
                        handler.failed(-20010, "ERROR_AD_SHOW_EXPIRED");
                    } else {
                        var bannerAdapter = handler.bannerAd;
                        if (bannerAdapter != null) {
                            // GlobalScope with the main dispatcher runs the show on the main
                            // thread, unbound to the activity's lifecycle, and invoke returns
                            // without waiting.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAdCoroutine(
                                    handler,
                                    bannerAdapter,
                                    activity,
                                    null));
                        } else {
                            handler.failed(-20011, "ERROR_AD_SHOW_NULL");
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            }

            if (handler != null) {
                // Reached after success and after every failed check alike, as long as the pool
                // gave an instance.
                result.pool.cache.checkPriority(handler);
            }
            return  handler;
        } else {
            // Here listener is the field, because the local wrapper exists only in the other
            // branch.
            listener.onShowFailed(placementId, AdErrorCode.NO_READY, 0,  "no ready");
            return null;
        }
    }

}
