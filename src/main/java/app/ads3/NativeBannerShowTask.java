/*
 * Shows a native banner into a view container and a NativeAdContainer as a no-argument Kotlin
 * function. Like the plain banner task, invoke has no readiness gate: it builds the revenue
 * listener and asks the slot adapter's pool for a MediationAdapter on every call. A returned
 * instance gets the placement and caller-supplied position, a show-request report, and the
 * provider, load, expiry and adapter checks in order. Only when all pass is its current adapter
 * launched on the main dispatcher with the activity and both containers. Afterwards the cache
 * receives checkPriority for an instance, or cacheReference with the listener when the pool had
 * none.
 */
package app.ads3;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import dravovex.AdReporter;

import app.ads.AdAdapterBase;
import app.ads.AdProviderRegistry;
import app.ads.AnalyticsReporter;
import app.ads.AdShowCoroutine;
import app.ads.MediationAdapter;
import app.ads2.AdRevenueListener;

import admodel.AdFormat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.nativead.NativeAdContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeBannerShowTask implements Function0 {
    public final NativeBannerAd2 adSlot;
    public final FragmentActivity fragment;
    public final ViewGroup container;
    public final NativeAdContainer nativeContainer;
    public final String placementId;
    public final AdFormat adPosition;
    public final AdReporter listener;

    /**
     * The constructor parameter is named ads but is stored as adSlot, which invoke reads.
     */
    public NativeBannerShowTask(NativeBannerAd2 ads,
                                FragmentActivity fragment,
                                ViewGroup container,
                                NativeAdContainer nativeContainer,
                                String placementId,
                                AdFormat adPosition,
                                AdReporter listener) {
        this.adSlot = ads;
        this.fragment = fragment;
        this.container = container;
        this.nativeContainer = nativeContainer;
        this.placementId = placementId;
        this.adPosition = adPosition;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        var adResult = adSlot.adapter;
        // After the copy below, adInstance simply holds the pool's result, null included.
        MediationAdapter adInstance = null;
        // This local wrapper shadows the field; this.listener is the caller's reporter being
        // wrapped.
        var listener = new AdRevenueListener(placementId, adSlot, adResult, this.listener);
        var cache = (MediationAdapter) adResult.pool.showAd(listener);
        if (cache != null) {
            adInstance = cache;
        }

        if (adInstance != null) {
            adInstance.listener = listener;
            var clickInfo = adInstance.adInfo;
            clickInfo.placementId = placementId;
            var adInfo = adInstance.statusInfo;
            // Unlike the plain banner task, the position comes from the caller rather than being
            // fixed to BANNER.
            clickInfo.position = adPosition;
            clickInfo.updateState(true, adInfo);
            AnalyticsReporter.reportShowRequest(clickInfo);

            var handler = AdProviderRegistry.INSTANCE.getProvider(clickInfo.type);

            // Order matters: provider first (-20008), then load (-20009), expiry (-20010) and
            // adapter (-20011). For example, an unregistered provider yields -20008 even if the ad
            // is also expired.
            if (handler == null || !handler.isSucceed()) {
                adInstance.failed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else {
                if (!adInstance.isLoaded()) {
                    adInstance.failed(-20009, "ERROR_AD_SHOW_NO_LOAD");

                } else if (adInstance.isExpired()) {
                    adInstance.failed(-20010, "ERROR_AD_SHOW_EXPIRED");
                } else {
                    // The adapter is read only after the load and expiry checks, so a missing
                    // adapter is reported as -20011 only for a loaded, unexpired instance.
                    AdAdapterBase adapter = adInstance.currentAdapter;
                    if (adapter != null) {
                        // The coroutine runs on the main thread under GlobalScope; invoke returns
                        // the instance without waiting for the views to fill.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdShowCoroutine(
                                adapter,
                                fragment,
                                container,
                                nativeContainer,
                                adInstance,
                                null));
                    } else {
                        adInstance.failed(-20011, "ERROR_AD_SHOW_NULL");
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        }

        if (adInstance != null) {
            adResult.pool.cache.checkPriority(adInstance);
        } else {
            // With no instance, the listener is kept under the pool's placementId, not the
            // placement string given to this task.
            adResult.pool.cache.cacheReference(adResult.pool.placementId, listener);
        }
        // May be an instance whose show failed; callers cannot tell success from the return value
        // alone.
        return adInstance;
    }

}
