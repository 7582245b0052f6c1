/*
 * Forwards TradPlus rewarded-video events to a NativeVideoAdapter stored in owner. Loading follows
 * the interstitial listener's path but without the adSourceId check. After the activeKeys
 * duplicate check, the adapter's unitId is always added, price and network are reported, and close
 * and load-report coroutines are launched. A reward event reports the value 1 through the
 * adapter's event listener.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import dravovex.AdErrorCode;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;

public final class RewardAdCallback implements RewardAdListener {
    /**
     * Holds either a placement String or, from the no-argument constructor, an AtomicInteger;
     * onAdLoaded casts it to String.
     */
    public final Serializable placement;
    public final Object owner;

    public RewardAdCallback(String placement, NativeVideoAdapter owner) {
        this.placement = placement;
        this.owner = owner;
    }

    /**
     * Both fields get AtomicIntegers here, so on an instance built this way any callback's cast of
     * owner to NativeVideoAdapter, and onAdLoaded's String cast, throws a ClassCastException.
     */
    public RewardAdCallback() {
        this.placement = new AtomicInteger();
        this.owner = new AtomicInteger();
    }

    @Override
    public void onAdClicked(TPAdInfo tPAdInfo) {
        ((NativeVideoAdapter) this.owner).onAdClicked();
    }

    @Override
    public void onAdClosed(TPAdInfo tPAdInfo) {
        ((NativeVideoAdapter) this.owner).onAdClosed();
    }

    @Override
    public void onAdFailed(TPAdError tPAdError) {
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
        ((NativeVideoAdapter) this.owner).onAdFailed(i, str);
    }

    @Override
    public void onAdImpression(TPAdInfo tPAdInfo) {
        NativeVideoAdapter adapter = (NativeVideoAdapter) this.owner;
        // The show attempt ends before onAdShown, and then the stored load price is combined with
        // this impression's info.
        adapter.endShowAttempt();
        adapter.onAdShown();
        HashSet cache = AdPriceUtils.usedAdUnits;
        adapter.onNetworkResolved(AdPriceUtils.buildPriceInfo(adapter.price, tPAdInfo));
    }

    @Override
    public void onAdLoaded(TPAdInfo tPAdInfo) {
        Serializable placementKey = this.placement;
        AdProviderRegistry factory = AdProviderRegistry.INSTANCE;
        AdapterInitializer sdk = factory.getProvider(22);
        boolean isTradPlus = sdk instanceof TradPlusAdapter;
        NativeVideoAdapter adapter = (NativeVideoAdapter) this.owner;
        if (isTradPlus) {
            TradPlusAdapter initializer = (TradPlusAdapter) sdk;
            String key = (String) placementKey;
            // A placement key that is already active makes the load fail with -10009 and stops
            // further reporting.
            if (initializer.activeKeys.contains(key)) {
                AdErrorCode[] codes = AdErrorCode.values();
                adapter.onAdFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        // The key is added even when tPAdInfo is null, because this path has no source-id check.
        AdapterInitializer sdk2 = factory.getProvider(22);
        if (sdk2 instanceof TradPlusAdapter) {
            TradPlusAdapter initializer = (TradPlusAdapter) sdk2;
            String loadedKey = adapter.unitId;
            initializer.activeKeys.add(loadedKey);
        }
        if (tPAdInfo != null) {
            Object priceResult;
            try {
                Result.Companion companion = Result.Companion;
                // If getAdPrice throws, the error is printed and swallowed, price keeps its old
                // value, and the rest of the load still runs.
                adapter.onPriceReported(adapter.price = AdPriceUtils.getAdPrice(tPAdInfo));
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
        adapter.onNetworkResolved(AdPriceUtils.networkIdToCode(adNetworkId));
        GlobalScope scope = GlobalScope.INSTANCE;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardCloseTask(adapter, null));
        String key = (String) placementKey;
        if (tPAdInfo != null) {
            String adNetworkId2 = tPAdInfo.adNetworkId;
            if (adNetworkId2 != null) {
                networkId = adNetworkId2;
            }
        }
        int network = AdPriceUtils.networkIdToCode(networkId);
        AdFormat adFormat = AdFormat.TYPE_REWARD;
        String extraData = adapter.payload;
        Object launched;
        try {
            Result.Companion companion = Result.Companion;
            // A failure to launch the load report is wrapped in a Result and goes no further.
            launched = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportLoadCoroutine(key, adFormat, extraData, network, null));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            launched = new Result.Failure(th);
        }
    }

    @Override
    public void onAdReward(TPAdInfo tPAdInfo) {
        // The reward is signalled as onPriceReported(1) on the adapter's listener; nothing happens
        // if no listener is set.
        AdEventListener adEventListener = (AdEventListener) ((NativeVideoAdapter) this.owner).eventListener;
        if (adEventListener != null) {
            adEventListener.onPriceReported(1);
        }
    }

    @Override
    public void onAdVideoEnd(TPAdInfo tPAdInfo) {
    }

    @Override
    public void onAdVideoError(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        // A video error ends the show attempt and reports a show failure, using code 0 when no
        // error object is given.
        NativeVideoAdapter adapter = (NativeVideoAdapter) this.owner;
        adapter.endShowAttempt();
        adapter.onShowFailed(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public void onAdVideoStart(TPAdInfo tPAdInfo) {
    }
}
