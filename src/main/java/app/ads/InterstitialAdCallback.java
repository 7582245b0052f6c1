/*
 * Forwards TradPlus interstitial events to an InterstitialAdController2 held in owner, casting it
 * on every call. On load it rejects a placement whose key is already in the shared activeKeys set
 * of the TradPlusAdapter, and it treats a load without an ad source id as a bid error. Otherwise
 * it adds the controller's unit id to that set, stores and reports the price, resolves the network
 * code, and launches two GlobalScope coroutines: a close task for the controller and a load
 * report. Impression and video-error events end the controller's show attempt before anything is
 * reported.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;

import java.util.HashSet;

import dravovex.AdErrorCode;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;

/**
 * TradPlus interstitial listener (kind 0): placementId is the unit id, owner the controller.
 */
public final class InterstitialAdCallback implements InterstitialAdListener {
    public final int kind;
    /**
     * It is cast to String for the activeKeys lookup and for the load report, so it must hold a
     * String.
     */
    public final Object placementId;
    /**
     * Every callback casts this to InterstitialAdController2; any other type throws a
     * ClassCastException.
     */
    public Object owner;

    public InterstitialAdCallback(int id, Object obj, Object obj2) {
        this.kind = id;
        this.placementId = obj;
        this.owner = obj2;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        ((InterstitialAdController2) this.owner).onAdClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        ((InterstitialAdController2) this.owner).onAdClosed();
    }

    @Override
    public final void onAdFailed(TPAdError tPAdError) {
        String str;
        // A null error is reported as code 0 with a null message.
        int i = 0;
        if (tPAdError != null) {
            i = tPAdError.getErrorCode();
        }
        if (tPAdError != null) {
            str = tPAdError.getErrorMsg();
        } else {
            str = null;
        }
        ((InterstitialAdController2) this.owner).onAdFailed(i, str);
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        InterstitialAdController2 controller = (InterstitialAdController2) this.owner;
        // The show attempt ends before onAdShown, and then the price stored at load time is
        // combined with this impression's info.
        controller.endShowAttempt();
        controller.onAdShown();
        HashSet cache = AdPriceUtils.usedAdUnits;
        controller.onNetworkResolved(AdPriceUtils.buildPriceInfo(controller.price, tPAdInfo));
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo) {
        Object placement = this.placementId;
        AdProviderRegistry factory = AdProviderRegistry.INSTANCE;
        AdapterInitializer sdk = factory.getProvider(22);
        boolean isTradPlus = sdk instanceof TradPlusAdapter;
        InterstitialAdController2 controller = (InterstitialAdController2) this.owner;
        if (isTradPlus) {
            TradPlusAdapter initializer = (TradPlusAdapter) sdk;
            String key = (String) placement;
            // A key that is already active makes the load fail with -10009 before any price or
            // network is reported.
            if (initializer.activeKeys.contains(key)) {
                AdErrorCode[] codes = AdErrorCode.values();
                controller.onAdFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        String adSourceId;
        if (tPAdInfo != null) {
            adSourceId = tPAdInfo.adSourceId;
        } else {
            adSourceId = null;
        }
        // Only a non-empty adSourceId counts as a real load; null info or an empty id falls
        // through to the bid-error path at the end.
        if (adSourceId != null && adSourceId.length() != 0) {
            AdapterInitializer sdk2 = factory.getProvider(22);
            if (sdk2 instanceof TradPlusAdapter) {
                TradPlusAdapter initializer = (TradPlusAdapter) sdk2;
                String loadedKey = controller.adUnitId;
                // The key added here is controller.adUnitId, while the check above used
                // placementId.
                initializer.activeKeys.add(loadedKey);
            }
            if (tPAdInfo != null) {
                Object priceResult;
                // If getAdPrice throws, the error is printed and swallowed, controller.price keeps
                // its old value, no price is reported, and the load carries on.
                try {
                    Result.Companion companion = Result.Companion;
                    controller.onPriceReported(controller.price = AdPriceUtils.getAdPrice(tPAdInfo));
                    priceResult = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    priceResult = new Result.Failure(th);
                }
                Throwable error = (priceResult instanceof Result.Failure ? ((Result.Failure) priceResult).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
            }
            HashSet cache = AdPriceUtils.usedAdUnits;
            String networkId = "";
            String adNetworkId;
            // A missing network id is mapped as the empty string.
            if (tPAdInfo == null || (adNetworkId = tPAdInfo.adNetworkId) == null) {
                adNetworkId = "";
            }
            controller.onNetworkResolved(AdPriceUtils.networkIdToCode(adNetworkId));
            GlobalScope scope = GlobalScope.INSTANCE;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialCloseTask(controller, null));
            String key = (String) placement;
            if (tPAdInfo != null) {
                String adNetworkId2 = tPAdInfo.adNetworkId;
                if (adNetworkId2 != null) {
                    networkId = adNetworkId2;
                }
            }
            int network = AdPriceUtils.networkIdToCode(networkId);
            AdFormat adFormat = AdFormat.TYPE_INTER;
            String extraData = controller.extraParam;
            Object launched;
            // A failure to launch the load report is captured in a Result and goes no further.
            try {
                Result.Companion companion = Result.Companion;
                launched = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportLoadCoroutine(key, adFormat, extraData, network, null));
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                launched = new Result.Failure(th);
            }
            return;
        }
        // This is reached when adSourceId is null or empty: the listener, if one is set, gets
        // onBidError with the controller's extra param, and then the load fails with code 3.
        String extraData = controller.extraParam;
        AdEventListener listener = (AdEventListener) controller.eventListener;
        if (listener != null) {
            listener.onBidError(extraData);
        }
        controller.onAdFailed(3, "load failed custom");
    }

    @Override
    public final void onAdVideoEnd(TPAdInfo tPAdInfo) {
    }

    @Override
    public final void onAdVideoError(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        // A video error ends the show attempt and reports a show failure, using code 0 when no
        // error object is given.
        InterstitialAdController2 controller = (InterstitialAdController2) this.owner;
        controller.endShowAttempt();
        controller.onShowFailed(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public final void onAdVideoStart(TPAdInfo tPAdInfo) {
    }
}
