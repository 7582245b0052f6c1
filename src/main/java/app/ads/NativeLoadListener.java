/*
 * Handles a native ad loaded by the Google Mobile Ads SDK for one NativeAdSlot2. It attaches a
 * paid-event forwarder, records the ad source id and revenue on the slot, then signals network
 * code and loaded. Last, it starts a background coroutine to report the impression.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener for native ad load results from the Google Mobile Ads SDK.
 */
public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdSlot2 owner;
    public final String placementId;

    public NativeLoadListener(NativeAdSlot2 owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdSlot2 slot = owner;
        slot.nativeAd = nativeAd;
        String placementId = this.placementId;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(new PaidEventForwarder(slot, placementId));
        }
        NativeAd ad = slot.nativeAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterInfo;
        String sourceId;
        // Any null step in the response chain leaves the source id empty, so the placement codes
        // below get "" and never null.
        if (ad == null || (responseInfo = ad.getResponseInfo()) == null
                || (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                || (sourceId = adapterInfo.getAdSourceId()) == null) {
            sourceId = "";
        }
        slot.adSourceId = sourceId;
        String adUnitId = placementId;
        double maxPrice = PriceCalculator.getPrice(adUnitId);
        // Prices at or below 1e-9 count as no price. With a slot price of 0.5 and a stored price
        // of 0.8, revenue is 0.8. With a slot price of 1.2 it is 1.2.
        if (slot.price > 1.0E-9) {
            MetricStore.setMaxValue(slot.price, adUnitId);
            slot.rawPrice = MediationUtils.roundPrice(slot.price);
            if (slot.price > maxPrice) {
                slot.onRevenue(slot.price);
            } else {
                slot.onRevenue(maxPrice);
            }
        } else if (maxPrice > 1.0E-9) {
            slot.onRevenue(maxPrice);
        }
        slot.onNetworkCode(AdUtils.getPlacementCode(slot.adSourceId));
        // onNetworkCode runs before onLoaded, so the network code is already known when loaded
        // listeners react.
        slot.onLoaded();
        int placementCode = AdUtils.getPlacementCode(slot.adSourceId);
        AdFormat adType = AdFormat.TYPE_NATIVE;
        adUnitId = slot.adType;
        // A failure to launch the impression report is ignored, so loading still completes.
        try {
            BuildersKt.launch(
                    GlobalScope.INSTANCE,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ImpressionReportCoroutine(nativeAd, adType, adUnitId, placementCode, null));
        } catch (Throwable e) {
            // swallow
        }
    }
}
