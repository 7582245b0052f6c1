/*
 * Bridges the TradPlus SDK's splash-ad callbacks to a SplashAdapter2 holder, turning each SDK
 * event into a call on that adapter. Most of the work is in onAdLoaded. It rejects a placement
 * already recorded in the shared loadedPlacements set of provider 22, rejects a result with no ad
 * source id, and otherwise records the placement, price and network code. It then starts two
 * GlobalScope coroutines. Impression and close callbacks later consume the price and container
 * state that the load step and the adapter set.
 */
package app.ads;

import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;

import java.util.HashSet;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;

public final class SplashAdListenerImpl extends SplashAdListener {
    /**
     * Adapter that receives every forwarded callback; the listener keeps no state besides these
     * two final fields.
     */
    public final SplashAdapter2 adHolder;
    public final String placementId;

    public SplashAdListenerImpl(SplashAdapter2 adapter, String placementId) {
        this.adHolder = adapter;
        this.placementId = placementId;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        // A click is reported to the adapter as the ad being opened.
        this.adHolder.onAdOpened();
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        SplashAdapter2 adapter = this.adHolder;
        adapter.removeFromCache();
        adapter.markShown();
        HashSet hashSet = AdPriceUtils.usedAdUnits;
        // lastPrice is the value stored by the price step in onAdLoaded.
        adapter.reportRevenue(AdPriceUtils.buildPriceInfo(adapter.lastPrice, tPAdInfo));
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        SplashAdapter2 adapter = this.adHolder;
        ViewGroup viewGroup = adapter.adContainer;
        // Views are detached only when both containers are set; nulling them afterwards stops a
        // repeated close from removing them again, while onClosed runs in every case.
        if (adapter.parentContainer != null && viewGroup != null) {
            viewGroup.removeAllViews();
            adapter.parentContainer.removeView(viewGroup);
            adapter.parentContainer = null;
            adapter.adContainer = null;
        }
        adapter.onClosed();
    }

    @Override
    public final void onAdShowFailed(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        SplashAdapter2 adapter = this.adHolder;
        adapter.removeFromCache();
        // A null error is reported as code 0 with a null message.
        adapter.onAdFailed(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        this.adHolder.onLoadFailed(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(22);
        // A placement already in the shared set counts as a second load and is failed with -10009,
        // with nothing recorded.
        if ((provider instanceof TradPlusAdapter) && ((TradPlusAdapter) provider).loadedPlacements.contains(this.placementId)) {
            this.adHolder.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        String str = tPAdInfo != null ? tPAdInfo.adSourceId : null;
        // A null or empty source id first notifies the event listener for the ad unit key, then
        // fails the load with code 3.
        if (str == null || str.length() == 0) {
            SplashAdapter2 adapter = this.adHolder;
            AdEventListener eventListener = (AdEventListener) adapter.eventListener;
            if (eventListener != null) {
                eventListener.onAdSourceReady(adapter.adUnitKey);
            }
            adapter.onLoadFailed(3, "load failed custom");
            return;
        }
        SplashAdapter2 adapter2 = this.adHolder;
        AdapterInitializer provider2 = AdProviderRegistry.INSTANCE.getProvider(22);
        if (provider2 instanceof TradPlusAdapter) {
            ((TradPlusAdapter) provider2).loadedPlacements.add(adapter2.placementId);
        }
        if (tPAdInfo != null) {
            Object outcome;
            // A failure while reading or reporting the price is only printed, so the network code
            // and coroutines below still run.
            try {
                double adPrice = AdPriceUtils.getAdPrice(tPAdInfo);
                adapter2.lastPrice = adPrice;
                adapter2.onRevenue(adPrice);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                outcome = new Result.Failure(th);
            }
            Throwable failure = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (failure != null) {
                failure.printStackTrace();
            }
        }
        HashSet hashSet = AdPriceUtils.usedAdUnits;
        String adNetworkId = tPAdInfo != null ? tPAdInfo.adNetworkId : null;
        if (adNetworkId == null) {
            // A missing network id is mapped as an empty string.
            adNetworkId = "";
        }
        adapter2.reportNetworkCode(AdPriceUtils.networkIdToCode(adNetworkId));
        // Runs in GlobalScope, so it is not cancelled with any screen or adapter.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashAdTask(adapter2, null));
        int networkCode = AdPriceUtils.networkIdToCode(adNetworkId);
        AdFormat adType = AdFormat.TYPE_OPEN;
        String adUnitKey = adapter2.adUnitKey;
        Object launchOutcome;
        try {
            // Reports the load as an open-type ad, with the network code mapped again from the
            // same id.
            launchOutcome = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCoroutine(this.placementId, adType, adUnitKey, networkCode, null));
        } catch (Throwable th) {
            launchOutcome = new Result.Failure(th);
        }
        // a failed report launch is ignored
    }
}
