/*
 * Turns TradPlus native ad callbacks into calls on a NativeAdController. The main path is
 * onAdLoaded: it rejects a placement the TradPlus provider has already recorded, records the
 * controller's ad unit, stores the price, sets the network code, then launches a listener
 * coroutine and a report coroutine. Clicks, closes, impressions and failures are passed on, and
 * failures use code 0 and a null message when TradPlus gives no error object.
 */
package app.ads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

import java.util.HashSet;

import kotlin.Unit;

import kotlin.Result;

/**
 * A [NativeAdListener] that forwards TradPlus native ad events to a [NativeAdController].
 *
 * When an ad is loaded and the TradPlus provider has already recorded this placement,
 * the load is rejected with `ERROR_LOAD_TWICE_ERROR`.
 *
 * @param placementId   Placement key checked against the already loaded placements.
 * @param listener      The [NativeAdController] to forward events to.
 */
public final class TradPlusNativeListener extends NativeAdListener {

    public final String placementId;
    public final NativeAdController listener;

    public TradPlusNativeListener(String placementId, NativeAdController listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        // A click is passed on as onAdOpened, and a close below as onAdCompleted.
        listener.onAdOpened();
    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        listener.onAdCompleted();
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {
        NativeAdController controller = listener;
        // On impression the cache is cleared and finish is signalled before the price result goes
        // out, so that result is sent last.
        controller.clearCache();
        controller.notifyFinished();
        controller.onResult(AdPriceUtils.buildPriceInfo(controller.price, tpAdInfo));
    }

    @Override
    public void onAdLoadFailed(TPAdError adError) {
        int errorCode = 0;
        if (adError != null) {
            errorCode = adError.getErrorCode();
        }
        String errorMsg = null;
        if (adError != null) {
            errorMsg = adError.getErrorMsg();
        }
        NativeAdController controller = listener;
        controller.onLoadFailed(errorCode, errorMsg);
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd baseAd) {
        AdProviderRegistry registry = AdProviderRegistry.INSTANCE;
        // Only a provider under key 22 that is a TradPlusAdapter is checked; any other provider
        // skips the duplicate test.
        AdapterInitializer handler = registry.getProvider(22);
        boolean isDoubleSubmit = false;
        if (handler instanceof TradPlusAdapter && ((TradPlusAdapter) handler).loadedPlacements.contains(placementId)) {
            isDoubleSubmit = true;
        }

        if (isDoubleSubmit) {
            // The duplicate load is reported as failed with -10009 and goes no further, so price,
            // network code and coroutines are skipped.
            listener.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }

        NativeAdController controller = listener;
        AdapterInitializer currentHandler = registry.getProvider(22);
        if (currentHandler instanceof TradPlusAdapter) {
            ((TradPlusAdapter) currentHandler).loadedPlacements.add(controller.adUnitId);
        }

        if (tpAdInfo != null) {
            Object outcome;
            try {
                // The parsed price is assigned to controller.price before onPriceReady is called.
                // A throw from either is only printed, and loading goes on.
                controller.onPriceReady(controller.price = AdPriceUtils.getAdPrice(tpAdInfo));
                outcome = Unit.INSTANCE;
            } catch (Throwable t) {
                outcome = new Result.Failure(t);
            }

            Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
            if (error != null) {
                error.printStackTrace();
            }
        }

        HashSet usedIds = AdPriceUtils.usedAdUnits;
        String networkId = "";
        // A missing network id becomes "", and the network code is computed from that.
        if (tpAdInfo != null && tpAdInfo.adNetworkId != null) {
            networkId = tpAdInfo.adNetworkId;
        }

        controller.onNetworkCode(AdPriceUtils.networkIdToCode(networkId));
        // The listener coroutine is launched without a try, but the report launch below catches
        // and keeps its failure.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenerCoroutine(controller, null));
        String placement = placementId;
        String reportNetworkId = "";
        if (tpAdInfo != null && tpAdInfo.adNetworkId != null) {
            reportNetworkId = tpAdInfo.adNetworkId;
        }

        int networkCode = AdPriceUtils.networkIdToCode(reportNetworkId);
        AdFormat adType = AdFormat.TYPE_NATIVE;
        String bidResponse = controller.extras;
        Object launched;

        try {
            launched = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ReportCoroutine(placement, adType, bidResponse, networkCode, null));
        } catch (Throwable t) {
            launched = new Result.Failure(t);
        }

    }

    @Override
    public void onAdShowFailed(TPAdError adError, TPAdInfo tpAdInfo) {
        NativeAdController controller = listener;
        // The cache is cleared before the failure is passed on, so onAdFailed runs with no cached
        // ad.
        controller.clearCache();
        int errorCode = 0;
        if (adError != null) {
            errorCode = adError.getErrorCode();
        }

        String errorMsg = null;
        if (adError != null) {
            errorMsg = adError.getErrorMsg();
        }

        controller.onAdFailed(errorCode, errorMsg);
    }
}
