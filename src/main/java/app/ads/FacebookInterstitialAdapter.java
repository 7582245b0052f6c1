/*
 * Wraps a com.facebook.ads InterstitialAd behind the AdAdapterBase lifecycle. load destroys any
 * previous ad, creates a new one for the placement and loads it with the bid string from the
 * request map. The inner listener turns SDK callbacks into the base class's clicked, loaded,
 * failed, dismissed and impression notifications.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class FacebookInterstitialAdapter extends AdAdapterBase {
    public InterstitialAd interstitial;

    @Override
    public final void load(@NotNull String placementId, @NotNull HashMap hashMap) {
        Object adm = hashMap.get("xfk3");
        if (adm != null) {
            adm.toString();
        }
        Context context = MyApp.getContext();
        // Any previous ad object is destroyed before a new one replaces it.
        clear();
        InterstitialAd interstitialAd = new InterstitialAd(context, placementId);

        this.interstitial = interstitialAd;
        try {
            FacebookAdListener listener = new FacebookAdListener();
            // String.valueOf turns a missing "UHYvw3g3" entry into the text "null", which is then
            // sent as the bid.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withBid(String.valueOf(hashMap.get("UHYvw3g3"))).withAdListener(listener).build());
        } catch (Throwable error) {
            notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final void clear() {
        InterstitialAd interstitialAd = this.interstitial;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        this.interstitial = null;
    }

    @Override
    public final boolean isEmpty() {
        return this.interstitial == null;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean show(@NotNull Activity activity) {
        InterstitialAd interstitialAd = this.interstitial;
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        return true;
    }

    public FacebookInterstitialAdapter(Object obj, int i) {
        super(obj, i);
    }

    /**
     * A new listener is attached on every load and calls back into the enclosing adapter.
     */
    public final class FacebookAdListener implements InterstitialAdListener {
        @Override
        public final void onAdClicked(@NotNull Ad ad) {
            FacebookInterstitialAdapter adapter = FacebookInterstitialAdapter.this;
            adapter.notifyClicked();
        }

        @Override
        public final void onAdLoaded(@NotNull Ad ad) {
            FacebookInterstitialAdapter adapter = FacebookInterstitialAdapter.this;
            // Step 11 is recorded before notifyDone on each successful load.
            adapter.onStep(11);
            adapter.notifyDone();
        }

        @Override
        public final void onError(@NotNull Ad ad, @NotNull AdError adError) {
            int errorCode = adError.getErrorCode();
            String errorMessage = adError.getErrorMessage();
            FacebookInterstitialAdapter adapter = FacebookInterstitialAdapter.this;
            adapter.notifyLoadFailed(errorCode, errorMessage);
        }

        @Override
        public final void onInterstitialDismissed(@NotNull Ad ad) {
            FacebookInterstitialAdapter adapter = FacebookInterstitialAdapter.this;
            adapter.notifyDismissed();
        }

        @Override
        public final void onInterstitialDisplayed(@NotNull Ad ad) {
        }

        @Override
        public final void onLoggingImpression(@NotNull Ad ad) {
            FacebookInterstitialAdapter adapter = FacebookInterstitialAdapter.this;
            adapter.notifyImpression();
        }
    }
}
