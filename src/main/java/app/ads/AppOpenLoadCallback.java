/*
 * Receives the result of an app-open ad load for one ad unit and passes it back to its
 * AdmobAppOpenAdapter owner. On failure it records the owner's price in MetricStore and forwards
 * the error code and message. On success it stores the ad and its ad source id, settles the price
 * from the owner's price and PriceCalculator, sets the placement code, marks the owner loaded, and
 * then launches an impression report coroutine.
 */
package app.ads;

import kotlin.Result;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdmobAppOpenAdapter owner;

    public final String adUnitId;

    public AppOpenLoadCallback(AdmobAppOpenAdapter admobAppOpenAdapter, String adUnitId) {
        super();
        this.owner = admobAppOpenAdapter;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdmobAppOpenAdapter admobAppOpenAdapter = this.owner;
        double price = admobAppOpenAdapter.price;
        // Prices at or below 1e-9 count as no price and are not recorded.
        if (price > 1.0E-9d) {
            HashMap values = MetricStore.values;
            MetricStore.setValue(price, this.adUnitId);
        }
        admobAppOpenAdapter.onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Object result;
        AdmobAppOpenAdapter admobAppOpenAdapter = this.owner;
        admobAppOpenAdapter.appOpenAd = appOpenAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        String sourceId;
        // If the ad, its response info, the loaded adapter info or the source id is null, the
        // source id becomes empty instead of throwing.
        if (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null || (sourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
            sourceId = "";
        }
        admobAppOpenAdapter.currency = sourceId;
        HashMap cache = PriceCalculator.cache;
        String adUnitId = this.adUnitId;
        double calculatedPrice = PriceCalculator.calculatePrice(adUnitId);
        double price = admobAppOpenAdapter.price;
        // When the owner has its own price, it reports the larger of that price and the calculated
        // one, so 3.0 against 2.5 gives 3.0. Without an own price, the calculated price is used
        // only if it is positive, and with neither price onPriceReady is not called.
        if (price > 1.0E-9d) {
            MetricStore.setMaxValue(price, adUnitId);
            admobAppOpenAdapter.revenue = MediationUtils.roundPrice(admobAppOpenAdapter.price);
            double currentPrice = admobAppOpenAdapter.price;
            if (currentPrice > calculatedPrice) {
                admobAppOpenAdapter.onPriceReady(currentPrice);
            } else {
                admobAppOpenAdapter.onPriceReady(calculatedPrice);
            }
        } else if (calculatedPrice > 1.0E-9d) {
            admobAppOpenAdapter.onPriceReady(calculatedPrice);
        }
        // The placement code is derived from the source id stored in currency above, so it must
        // run after that assignment.
        admobAppOpenAdapter.setPlacementCode(AdUtils.getPlacementCode(admobAppOpenAdapter.currency));
        admobAppOpenAdapter.notifyLoaded();
        int code = AdUtils.getPlacementCode(admobAppOpenAdapter.currency);
        AdFormat adFormat = AdFormat.TYPE_OPEN;
        String adSource = admobAppOpenAdapter.adSource;
        // The impression report runs on GlobalScope, which is not tied to any lifecycle. A failure
        // to launch it is caught and kept only in the local result.
        try {
            Result.Companion companion = Result.Companion;
            result = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpressionReportCoroutine(appOpenAd, adFormat, adSource, code, null));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = new Result.Failure(th);
        }
    }
}
