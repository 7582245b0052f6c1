/*
 * Relays TradPlus banner SDK callbacks to a single TradPlusBannerAd and adds bookkeeping around
 * loading and impressions. On load, it checks unitId against the loadedPlacements of the
 * registered TradPlusAdapter. It then records the owner's placementId, reads the price from the ad
 * info, stores a network code, and launches two GlobalScope coroutines for follow-up work and
 * reporting. Impression and show failure both evict the ad from the cache before reporting. Load
 * and show failures pass on the SDK error code and message, using 0 and null when the error object
 * is null.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Result;

/**
 * {@link BannerAdListener} forwarding TradPlus banner callbacks (load / show / click / close)
 * to a {@link TradPlusBannerAd}.
 */
public final class AdBannerListener extends BannerAdListener {

    /**
     * Used as the key for the duplicate-load check and passed to ReportCoroutine; it is distinct
     * from ownerAd.placementId, which is what gets recorded as loaded.
     */
    public final String unitId;
    public final TradPlusBannerAd ownerAd;

    public AdBannerListener(String unitId, TradPlusBannerAd ownerAd) {
        this.unitId = unitId;
        this.ownerAd = ownerAd;
    }

    @Override public final void onAdClicked(TPAdInfo info) {
        ownerAd.onAdClicked();
    }

    @Override public final void onAdClosed(TPAdInfo info) {
        ownerAd.reportClose();
    }

    /**
     * The ad is evicted from the cache and the impression is reported first; then price info is
     * built from the price saved during onAdLoaded plus this impression's info.
     */
    @Override public final void onAdImpression(TPAdInfo info) {
        TradPlusBannerAd bannerAd = ownerAd;
        bannerAd.removeFromCache();
        bannerAd.reportImpression();
        HashSet usedSet = AdPriceUtils.usedAdUnits;
        bannerAd.updatePriceInfo(AdPriceUtils.buildPriceInfo(bannerAd.price, info));
    }

    @Override public final void onAdLoadFailed(TPAdError error) {
        // A null error becomes code 0 with a null message, so failPendingLoad is always called.
        int code = error != null ? error.getErrorCode() : 0;
        String msg = error != null ? error.getErrorMsg() : null;
        ownerAd.failPendingLoad(code, msg);
    }

    @Override
    public final void onAdLoaded(TPAdInfo info) {
        // Duplicate guard: if the provider is a TradPlusAdapter that already lists unitId, the
        // pending load fails with the load-twice error and none of the later steps run.
        AdapterInitializer adapter = AdProviderRegistry.INSTANCE.getProvider(22);
        if (adapter instanceof TradPlusAdapter && ((TradPlusAdapter) adapter).loadedPlacements.contains(unitId)) {
            ownerAd.failPendingLoad(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        // remember that this unit has loaded
        AdapterInitializer adapterInit = AdProviderRegistry.INSTANCE.getProvider(22);
        if (adapterInit instanceof TradPlusAdapter) {
            Set loaded = ((TradPlusAdapter) adapterInit).loadedPlacements;
            loaded.add(ownerAd.placementId);
        }
        if (info != null) {
            Object outcome;
            try {
                Result.Companion companion = Result.Companion;
                // The parsed price is assigned to ownerAd.price before onPriceReady, which lets
                // onAdImpression reuse it; any throwable is caught and printed so a bad price does
                // not stop the rest of load handling.
                ownerAd.onPriceReady(ownerAd.price = AdPriceUtils.getAdPrice(info));
                outcome = Unit.INSTANCE;
            } catch (Throwable t) {
                Result.Companion companion1 = Result.Companion;
                outcome = new Result.Failure(t);
            }
            Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (failure != null) {
                failure.printStackTrace();
            }
        }
        HashSet usedSet = AdPriceUtils.usedAdUnits;
        String networkId = info != null ? info.adNetworkId : null;
        // A missing network id is mapped as the empty string so networkIdToCode always receives a
        // non-null value.
        if (networkId == null) networkId = "";
        ownerAd.setNetworkCode(AdPriceUtils.networkIdToCode(networkId));
        GlobalScope scope = GlobalScope.INSTANCE;
        // Fire-and-forget launch on GlobalScope; the job is not kept or awaited.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadCoroutine(this.ownerAd, null));
        String lineItemNetwork = info != null ? info.adNetworkId : null;
        if (lineItemNetwork == null) lineItemNetwork = "";
        int lineItemType = AdPriceUtils.networkIdToCode(lineItemNetwork);
        Object launchResult;
        try {
            Result.Companion companion2 = Result.Companion;
            // Launches the report with the unit id, banner format, the ad's extra and the network
            // code; a throwable during launch is captured and then dropped.
            launchResult = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutine(this.unitId, AdFormat.TYPE_BANNER, this.ownerAd.extra, lineItemType, null));
        } catch (Throwable t1) {
            Result.Companion companion3 = Result.Companion;
            launchResult = new Result.Failure(t1);
        }
    }

    @Override
    public final void onAdShowFailed(
            com.tradplus.ads.base.bean.TPAdError error,
            TPAdInfo info) {
        TradPlusBannerAd bannerAd = ownerAd;
        // The ad is evicted from the cache before the show failure is reported, matching the order
        // used in onAdImpression.
        bannerAd.removeFromCache();
        int code = error != null ? error.getErrorCode() : 0;
        String msg = error != null ? error.getErrorMsg() : null;
        bannerAd.onShowFailed(code, msg);
    }
}
