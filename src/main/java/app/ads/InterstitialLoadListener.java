package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load results of InterstitialAdapter2: records prices, keeps the ad and starts the
 * impression report, as RewardedLoadListener does for rewarded ads.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final InterstitialAdapter2 adapter;
    public final String adUnitId;

    public InterstitialLoadListener(InterstitialAdapter2 adapter, String adUnitId) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdapter2 adapter = this.adapter;
        // Only a real bid price is recorded as a loss.
        if (adapter.price > 1.0E-9D) {
            MetricStore.setValue(adapter.price, this.adUnitId);
        }
        adapter.notifyLoadFailed(error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAdapter2 adapter = this.adapter;
        adapter.interstitial = ad;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterInfo;
        String adSourceId = null;
        if (ad != null && (responseInfo = ad.getResponseInfo()) != null
                && (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
            adSourceId = adapterInfo.getAdSourceId();
        }
        adapter.adSourceId = adSourceId != null ? adSourceId : "";
        double floorPrice = PriceCalculator.getPrice(this.adUnitId);
        // The reported eCPM is the larger of the bid price and the stored price.
        if (adapter.price > 1.0E-9D) {
            MetricStore.setMaxValue(adapter.price, this.adUnitId);
            adapter.adValue = MediationUtils.roundPrice(adapter.price);
            adapter.setEcpm(adapter.price > floorPrice ? adapter.price : floorPrice);
        } else if (floorPrice > 1.0E-9D) {
            adapter.setEcpm(floorPrice);
        }
        int placementCode = AdUtils.getPlacementCode(adapter.adSourceId);
        // The network code is set before the loaded event, so listeners read it.
        adapter.setPlacementCode(placementCode);
        adapter.notifyLoaded();
        try {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ImpressionReportCoroutine(ad, AdFormat.TYPE_INTER, adapter.bidResponse, placementCode, null));
        } catch (Throwable e) {
            // Impression reporting is best effort; a failed launch is ignored.
        }
    }
}
