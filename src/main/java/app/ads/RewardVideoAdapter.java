/*
 * Wraps an Anythink ATRewardVideoAd for one placement. load creates the ad the first time,
 * attaches a source-status reporter and an ad listener, and starts loading, and show displays the
 * ad only when it is ready. Pausing, showing, or finding the ad not ready removes the placement id
 * from the pendingKeys set of the provider registered under id 26, and clear detaches the listener
 * so the next load builds a new ad.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoAdapter extends AdAdapterBase {

    public RewardVideoAdapter(Object ad, int flags) {
        super(ad, flags);
    }

    public String placementId;
    public double ecpm;
    public String extra;
    public ATRewardVideoAd rewardAd;

    @Override
    public void onPause() {
        onBidError(null);
        removeLoadingFlag();
    }

    public final void removeLoadingFlag() {
        // Only an AnythinkSdkInitializer registered under id 26 keeps pendingKeys, and any other
        // provider leaves nothing to remove.
        AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(26);
        if (provider instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer inter = (AnythinkSdkInitializer) provider;
            inter.pendingKeys.remove(placementId);
        }
    }

    @Override
    public void load(@NotNull String placementId, @NotNull HashMap config) {
        AnythinkSdkInitializer.NetworkFilter.applyNetworkFilter(false);
        this.placementId = placementId;
        // A missing entry, or one whose text is null, gives an empty extra string.
        Object extraValue = config.get("fs5j");
        String extraText;
        if (extraValue == null || (extraText = extraValue.toString()) == null) {
            extraText = "";
        }
        this.extra = extraText;

        Context ctx = MyApp.getContext();
        if (ctx != null) {
            ATRewardVideoAd ad = rewardAd;
            // The ad object is reused across load calls, and listeners are attached only when it
            // is first created.
            if (ad == null) {
                rewardAd = new ATRewardVideoAd(ctx, this.placementId);
                if (!rewardAd.isAdReady()) {
                    removeLoadingFlag();
                }
                if (rewardAd != null) {
                    rewardAd.setAdSourceStatusListener(new AdSourceReporter(this, placementId));
                }
                if (rewardAd != null) {
                    rewardAd.setAdListener(new InterstitialAndRewardListener(this, placementId));
                }
            } else if (ad != null) {
                if (!ad.isAdReady()) {
                    removeLoadingFlag();
                }
            }

            ATRewardVideoAd reward = rewardAd;
            if (reward != null) {
                reward.load();
                return;
            }
        }

        // Reached only when MyApp has no context, and reported as -10008.
        notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
    }

    @Override
    public boolean show(@NotNull Activity activity) {
        // The pending mark is cleared before readiness is checked, so it is cleared even when show
        // returns false.
        onBidError(null);
        removeLoadingFlag();
        ATRewardVideoAd ad = rewardAd;
        if (ad != null && ad.isAdReady()) {
            if (rewardAd != null) {
                rewardAd.show(activity);
            }
            // true means show was called on a ready ad, not that the ad was displayed.
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        ATRewardVideoAd ad = rewardAd;
        if (ad != null) {
            // The listener is detached before the reference is dropped, so late callbacks from the
            // old ad do not reach this adapter.
            ad.setAdListener(null);
        }
        rewardAd = null;
    }

    @Override
    public boolean isEmpty() {
        ATRewardVideoAd ad = rewardAd;
        // Checking for emptiness also clears the pending mark when the ad exists but is not ready.
        if (ad != null && !ad.isAdReady()) {
            removeLoadingFlag();
        }
        ATRewardVideoAd ad2 = rewardAd;
        // true when no ad exists or the ad is not ready.
        return ad2 == null || !ad2.isAdReady();
    }
}
