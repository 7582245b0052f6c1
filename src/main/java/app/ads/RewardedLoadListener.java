/*
 * Receives the Google Mobile Ads rewarded load result for one SplashAdapter3 and placement. On
 * failure it records the adapter's bid price in MetricStore and reports the error code and
 * message. On success it stores the ad and its source id, sets the eCPM from the bid price and the
 * placement's floor from PriceCalculator, and sets the placement code. It then marks the adapter
 * loaded and launches impression reporting on GlobalScope.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import java.util.HashMap;

public final class RewardedLoadListener extends RewardedAdLoadCallback {

    public final String placementId;
    public final SplashAdapter3 adapter;

    public RewardedLoadListener(SplashAdapter3 adapter, String placementId) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        SplashAdapter3 splashAdapter = this.adapter;
        double bidPrice = splashAdapter.bidPrice;
        // A price at or below 1e-9 counts as no bid, so nothing is recorded for it.
        if (bidPrice > 1.0E-9D) {
            HashMap cache = MetricStore.cache;
            MetricStore.setValue(bidPrice, this.placementId);
        }

        splashAdapter.notifyLoadFailed(error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        SplashAdapter3 splashAdapter = this.adapter;
        splashAdapter.rewardedAd = ad;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterInfo;

        String adSourceId = "";
        // Any link of the response chain may be null; a missing link, or a null source id, leaves
        // the empty string.
        if (ad != null && (responseInfo = ad.getResponseInfo()) != null && (adapterInfo = responseInfo.getLoadedAdapterResponseInfo()) != null) {
            adSourceId = adapterInfo.getAdSourceId();
            if (adSourceId == null) {
                adSourceId = "";
            }
        }

        splashAdapter.adSourceId = adSourceId;
        HashMap prices = PriceCalculator.prices;
        double floorPrice = PriceCalculator.getPrice(this.placementId);
        double bidPrice = splashAdapter.bidPrice;
        // The reported eCPM is the larger of bid and floor: bid 2.0 with floor 1.5 gives 2.0, and
        // bid 1.0 with floor 1.5 gives 1.5. Without a bid the floor is used only if it is
        // positive, and with neither, setEcpm is not called.
        if (bidPrice > 1.0E-9D) {
            MetricStore.setMaxValue(bidPrice, this.placementId);
            splashAdapter.roundedPrice = MediationUtils.roundPrice(splashAdapter.bidPrice);
            double currentPrice = splashAdapter.bidPrice;
            if (currentPrice > floorPrice) {
                splashAdapter.setEcpm(currentPrice);
            } else {
                splashAdapter.setEcpm(floorPrice);
            }
        } else if (floorPrice > 1.0E-9D) {
            splashAdapter.setEcpm(floorPrice);
        }

        splashAdapter.setPlacementCode(AdUtils.getPlacementCode(splashAdapter.adSourceId));
        splashAdapter.notifyLoaded();
        int placementCode = AdUtils.getPlacementCode(splashAdapter.adSourceId);
        AdFormat adType = AdFormat.TYPE_REWARD;
        String impressionKey = splashAdapter.impressionKey;
        try {
            // Launched after notifyLoaded with an empty context, so the report runs on the default
            // dispatcher and does not hold up the loaded callback.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpressionReportCoroutine(ad, adType, impressionKey, placementCode, null));
        } catch (Throwable e) {
            // Impression reporting is best effort; a failed launch is ignored
        }
    }
}
