package app.ads;

import com.tradplus.ads.mgr.interstitial.InterstitialMgr;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.track.LoadAdListener;

import org.jetbrains.annotations.NotNull;

/**
 * Put in place of the TradPlus interstitial manager's own load listener: every event goes on to the
 * original listener, and a failed load also drops the unit from the TradPlus adapter's active keys
 * (provider 22), so the next load of it is not taken for a second one.
 */
public final class LoadAdListenerForwarder extends LoadAdListener {
    public final InterstitialMgr manager;
    public final String adUnitId;
    public final LoadAdListener original;

    public LoadAdListenerForwarder(@NotNull InterstitialMgr manager, @NotNull String adUnitId, LoadAdListener original) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.original = original;
    }

    @Override
    public void onAdLoaded(TPAdInfo info) {
        // The ad callback marks the unit as holding a loaded ad (and rejects a second load).
        if (original != null) {
            original.onAdLoaded(info);
        }
    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(22);
        if (provider instanceof TradPlusAdapter) {
            ((TradPlusAdapter) provider).activeKeys.remove(adUnitId);
        }
        if (original != null) {
            original.onAdLoadFailed(error);
        }
    }
}
