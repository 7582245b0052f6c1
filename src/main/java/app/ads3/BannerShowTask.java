/*
 * Shows a banner inside a given container as a no-argument Kotlin function. Unlike the app-open,
 * interstitial and rewarded tasks, invoke has no readiness gate: it always builds the revenue
 * listener and asks the slot adapter's pool for an instance. A returned instance is tagged,
 * reported and checked in a fixed order. If every check passes, it goes with the activity and
 * container to a coroutine on the main dispatcher; a failing check calls failed with its code
 * instead. The pool's cache then gets checkPriority for an instance, or cacheReference with the
 * listener when none came back.
 */
package app.ads3;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import dravovex.AdReporter;

import admodel.AdFormat;

import app.ads.AdProviderRegistry;
import app.ads.AnalyticsReporter;
import app.ads.BannerAdapter2;
import app.ads.BannerAdapterBase;
import app.ads.ShowAdCoroutine2;
import app.ads2.AdRevenueListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerShowTask implements Function0 {
    public final BannerAd adSlot;
    public final FragmentActivity fragment;
    public final ViewGroup container;
    public final String placement;
    public final AdReporter listener;

    public BannerShowTask(BannerAd adSlot, FragmentActivity fragment, ViewGroup container, String placement, AdReporter listener) {
        this.adSlot = adSlot;
        this.fragment = fragment;
        this.container = container;
        this.placement = placement;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        var adResult = this.adSlot.adapter;
        // Together with the copy below, this leaves adInstance equal to whatever the pool
        // returned, null included.
        BannerAdapter2 adInstance = null;
        var listener = new AdRevenueListener(placement, this.adSlot, adResult, this.listener);
        BannerAdapter2 cache = (BannerAdapter2) adResult.pool.showAd(listener);
        if (cache != null) {
            adInstance = cache;
        }

        if (adInstance != null) {
            adInstance.listener = listener;
            var clickInfo = adInstance.adInfo;
            clickInfo.placementId = placement;
            var adInfo = adInstance.statusInfo;
            // Position is always BANNER here; the task takes no position from its caller.
            clickInfo.position = AdFormat.BANNER;
            clickInfo.updateState(true, adInfo);
            AnalyticsReporter.reportShowRequest(clickInfo);

            var handler = AdProviderRegistry.INSTANCE.getProvider(clickInfo.type);

            // A provider that is missing or not succeeded fails with -20008 before load state or
            // expiry are consulted.
            if (handler == null || !handler.isSucceed()) {
                adInstance.failed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else {
                if (!adInstance.isLoaded()) {
                    adInstance.failed(-20009, "ERROR_AD_SHOW_NO_LOAD");

                } else if (adInstance.isExpired()) {
                    adInstance.failed(-20010, "ERROR_AD_SHOW_EXPIRED");
                } else {
                    BannerAdapterBase adapter = adInstance.strategy;
                    if (adapter != null) {
                        // Runs on the main thread under GlobalScope, so invoke returns before the
                        // banner is shown and the show is not tied to the activity's lifecycle.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(),CoroutineStart.DEFAULT, new ShowAdCoroutine2(
                                adapter,
                                this.fragment,
                                this.container,
                                adInstance,
                                null));
                    } else {
                        adInstance.failed(-20011, "ERROR_AD_SHOW_NULL");
                        Unit unit = Unit.INSTANCE;

                    }
                }
            }
        }

        // Reached on success and on every failure path, so the cache always hears about the
        // outcome of this call.
        if (adInstance != null) {
            adResult.pool.cache.checkPriority(adInstance);
        } else {
            // With no instance, the listener is stored under the pool's own placementId, not this
            // task's placement string.
            adResult.pool.cache.cacheReference(adResult.pool.placementId, listener);
        }
        return adInstance;
    }



 }
