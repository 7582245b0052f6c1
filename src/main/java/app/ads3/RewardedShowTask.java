/*
 * Shows a ready rewarded ad as a no-argument Kotlin function. invoke asks the slot for readiness
 * and, if ready, takes an AdLoaderWrapper from the adapter's pool. It wires the wrapper listener
 * in, tags the instance with the placement and position, and reports the show request. The
 * instance must pass the provider, load, expiry and adapter checks before a show coroutine is
 * launched with the activity on the main dispatcher; the first failing check calls failed with its
 * code. A returned instance goes through the cache's checkPriority and is returned, while an
 * unready slot reports NO_READY to the callback and returns null.
 */
package app.ads3;

import android.app.Activity;

import dravovex.AdErrorCode;

import app.ads.AdAdapterBase;
import app.ads.AdLoaderWrapper;
import app.ads.AdProviderRegistry;
import app.ads.AnalyticsReporter;
import app.ads.ShowAdCoroutine4;
import app.ads2.AnalyticsAdListener;
import app.ads2.AdRevenueListener;

import admodel.AdFormat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedShowTask implements Function0 {
    public final RewardedAd2 adSlot;
    public final String placementId;
    public final AnalyticsAdListener callback;
    public final Activity activity;
    public final AdFormat position;

    public RewardedShowTask(RewardedAd2 adSlot, String placementId, AnalyticsAdListener callback, Activity activity, AdFormat position) {
        this.adSlot = adSlot;
        this.placementId = placementId;
        this.callback = callback;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        var adInstance = this.adSlot.getRevenueInfo();
        // 广告未就绪时回调NO_READY并返回null
        if (adInstance != null) {
            // Despite its name, this local is the slot's adapter, not an ad instance; the wrapper
            // and the pool both come from it.
            var handler = this.adSlot.adapter;

            var listener = new AdRevenueListener(placementId, this.adSlot, handler, this.callback);
            var cache = (AdLoaderWrapper) this.adSlot.adapter.pool.showAd(listener);
            // With the copy below, adhandler ends up equal to the pool's result, including null.
            AdLoaderWrapper adhandler = null;
            if (cache != null) {
                adhandler = cache;
            }

            if (adhandler != null) {
                // Attached before any check, so the wrapper stays on the instance on every path
                // below.
                adhandler.listener = listener;
                var clickInfo = adhandler.adInfo;
                clickInfo.placementId = placementId;
                var adInfo = adhandler.statusInfo;
                clickInfo.position = position;
                // Placement and position are filled in before updateState and the report, so both
                // see this call's values.
                clickInfo.updateState(true, adInfo);
                AnalyticsReporter.reportShowRequest(clickInfo);

                var handler2 = AdProviderRegistry.INSTANCE.getProvider(clickInfo.type);

                // The first failing check wins: a succeeded provider with a loaded, unexpired
                // instance but no adapter reaches failed(-20011, ...).
                if (handler2 == null || !handler2.isSucceed()) {
                    adhandler.failed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
                } else {
                    if (!adhandler.isLoaded()) {
                        adhandler.failed(-20009, "ERROR_AD_SHOW_NO_LOAD");
                    } else if (adhandler.isExpired()) {
                        adhandler.failed(-20010, "ERROR_AD_SHOW_EXPIRED");
                    } else {
                        AdAdapterBase adapter = adhandler.adapter;
                        if (adapter != null) {
                            // Scheduled on the main dispatcher under GlobalScope, so invoke
                            // returns before the rewarded ad is shown.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowAdCoroutine4(
                                    adhandler,
                                    adapter,
                                    this.activity,
                                    null));
                        } else {
                            adhandler.failed(-20011, "ERROR_AD_SHOW_NULL");
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            }

            if (adhandler != null) {
                // Reaches the same cache through this.adSlot.adapter as the local adapter would,
                // after success and failure alike.
                this.adSlot.adapter.pool.cache.checkPriority(adhandler);
            }
            return adhandler;
        } else {
            // The callback here is the caller's listener; no wrapper exists on this branch.
            callback.onShowFailed(placementId, AdErrorCode.NO_READY, 0,  "no ready");
            return null;
        }
    }

}
