/*
 * Loads and shows a Facebook Audience Network rewarded video for the shared adapter base. load
 * replaces any previous ad with a new one for the unit id, passes a bid taken from params and
 * installs the inner listener. That listener turns SDK events into the base class's callbacks.
 * show plays only a loaded ad, and clear destroys the ad so that isEmpty turns true again.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class FacebookRewardedVideoAdapter extends AdAdapterBase {

    public RewardedVideoAd rewardedVideoAd;

    public FacebookRewardedVideoAdapter(Object listener, int index) {
        super(listener, index);
    }

    @Override
    public final void load(@NotNull String unitId, @NotNull HashMap params) {
        Context context = MyApp.getContext();
        // The old ad is destroyed first so only one RewardedVideoAd is held; a second load
        // discards the first even if it had not finished.
        clear();
        RewardedVideoAd createdAd = new RewardedVideoAd(context, unitId);
        RewardedVideoAd ad = createdAd;
        rewardedVideoAd = createdAd;

        try {
            // If the params key is absent, String.valueOf yields the text "null" as the bid. Any
            // exception thrown while building or starting the load is reported as failure -10007
            // instead of propagating.
            ad.loadAd(
                    ad.buildLoadAdConfig().withBid(String.valueOf(params.get("UHYvw3g3"))).withAdListener(new FacebookRewardListener()).withFailOnCacheFailureEnabled(true).build()
            );
        } catch (Throwable e) {
            onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }

    }

    @Override
    public final boolean show(@NotNull Activity activity) {
        RewardedVideoAd ad = rewardedVideoAd;
        // Returns true only when an ad object exists and has finished loading, so it is ready to
        // play.
        if (ad != null && ad.isAdLoaded()) {
            boolean shown = true;
            if (ad != null) {
                ad.show();
            }

            return shown;
        } else {
            return false;
        }
    }

    @Override
    public final void clear() {
        RewardedVideoAd ad = rewardedVideoAd;
        if (ad != null) {
            ad.destroy();
        }

        rewardedVideoAd = null;
    }

    @Override
    public final boolean isEmpty() {
        return rewardedVideoAd == null;
    }

    /**
     * Left empty; the loader wrapper's expired check calls this, then destroy does the actual
     * release through clear.
     */
    @Override
    public final void onPause() {
    }

    public final class FacebookRewardListener implements RewardedVideoAdListener {

        @Override
        public final void onAdClicked(@NotNull Ad ad) {
            onAdOpened();
        }

        @Override
        public final void onAdLoaded(@NotNull Ad ad) {
            // Load success reports step 11 before notifyDone; no price is read for this network.
            AdAdapterBase adapter = FacebookRewardedVideoAdapter.this;
            adapter.onStep(11);
            adapter.notifyDone();
        }

        @Override
        public final void onError(@NotNull Ad ad, @NotNull AdError error) {
            // The SDK's own error code and message go straight to onLoadFailed, so they share that
            // call with the adapter's internal codes such as -10007.
            int errorCode = error.getErrorCode();
            String errorMessage = error.getErrorMessage();
            onLoadFailed(errorCode, errorMessage);
        }

        @Override
        public final void onLoggingImpression(@NotNull Ad ad) {
            notifyFinished();
        }

        @Override
        public final void onRewardedVideoClosed() {
            onAdCompleted();
        }

        @Override
        public final void onRewardedVideoCompleted() {
            // Video completion is forwarded as onPriceReported(1) to the render listener, the same
            // call the TopOn reward callback makes; nothing happens when no render listener is
            // set.
            AdEventListener listener = (AdEventListener) FacebookRewardedVideoAdapter.this.renderAdListener;
            if (listener != null) {
                listener.onPriceReported(1);
            }

        }
    }
}
