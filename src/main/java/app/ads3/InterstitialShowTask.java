/*
 * Shows a ready interstitial as a no-argument Kotlin function. invoke checks readiness on the
 * slot, takes an AdController from the adapter's pool, and tags it with the placement and position
 * before reporting the show request. It then tests the provider, load state, expiry and adapter in
 * that order. It launches the show coroutine with the activity on the main dispatcher only if all
 * four pass; otherwise it calls failed with the matching negative code. Any returned controller is
 * passed to the cache's checkPriority and returned, while an unready slot yields NO_READY on the
 * caller's listener and null.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdErrorCode;

import app.ads.AdAdapterBase;
import app.ads.AdController;
import app.ads.AdProviderRegistry;
import app.ads.AnalyticsReporter;
import app.ads.ShowAdCoroutine3;
import app.ads2.AnalyticsAdListener;
import app.ads2.AdRevenueListener;

import admodel.AdFormat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialShowTask implements Function0 {
    public final InterstitialAd2 adSlot;
    public final Activity activity;
    public final AdFormat adPosition;
    public final String placementId;
    public final AnalyticsAdListener listener;

    /**
     * Placement and listener come before activity and position here, unlike the app-open task, so
     * callers must follow this order.
     */
    public InterstitialShowTask(InterstitialAd2 adSlot, String placementId, AnalyticsAdListener listener,
                                Activity activity, AdFormat adPosition) {
        this.adSlot = adSlot;
        this.placementId = placementId;
        this.listener = listener;
        this.activity = activity;
        this.adPosition = adPosition;
    }

    @Override
    public final Object invoke() {
        var adInstance = adSlot.getRevenueInfo();
        // 广告未就绪时回调NO_READY并返回null
        if (adInstance != null) {
            var result = adSlot.adapter;
            // The local wrapper shadows the field; this.listener is the caller's listener being
            // wrapped.
            var listener = new AdRevenueListener(placementId, this.adSlot, result, this.listener);
            var handler = (AdController) this.adSlot.adapter.pool.
                    showAd(listener);

            if (handler != null) {
                // The wrapper is attached before any check, so it stays on the controller even
                // when a check below fails.
                handler.listener = listener;
                var clickInfo = handler.adInfo;
                clickInfo.placementId = placementId;
                var adInfo = handler.statusInfo;
                clickInfo.position = adPosition;
                // Position and placement are set before updateState and the report, so the
                // reported request describes this call.
                clickInfo.updateState(true, adInfo);
                AnalyticsReporter.reportShowRequest(clickInfo);

                var handler2 = AdProviderRegistry.INSTANCE.getProvider(clickInfo.type);

                // Checks stop at the first failure: a registered, succeeded provider with an
                // unloaded ad gives failed(-20009, ...) and skips the expiry and adapter tests.
                if (handler2 == null || !handler2.isSucceed()) {
                    handler.failed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
                } else {
                    if (!handler.isLoaded()) {
                        handler.failed(-20009, "ERROR_AD_SHOW_NO_LOAD");
                    } else if (handler.isExpired()) {
                        handler.failed(-20010, "ERROR_AD_SHOW_EXPIRED");
                    } else {
                        AdAdapterBase adapter = handler.adapter;
                        if (adapter != null) {
                            // launch only schedules the coroutine on the main dispatcher, so
                            // invoke returns the controller before the interstitial appears.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAdCoroutine3(
                                    handler,
                                    adapter,
                                    this.activity,
                                    null));
                        } else {
                            handler.failed(-20011, "ERROR_AD_SHOW_NULL");
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            }

            if (handler != null) {
                // Applies after success and after any failed check, whenever the pool supplied a
                // controller.
                result.pool.cache.checkPriority(handler);
            }
            return  handler;
        } else {
            // The field listener is used here because the wrapper is local to the other branch.
            listener.onShowFailed(placementId, AdErrorCode.NO_READY, 0,  "no ready");
            return null;
        }
    }

}
