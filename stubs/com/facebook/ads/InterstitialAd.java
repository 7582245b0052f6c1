// Stand-in for Meta Audience Network's InterstitialAd (Meta Audience Network, not served): loads a placeholder interstitial asynchronously and shows it over the top activity.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIns;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /** An empty placement id gets no fill; any other gets a placeholder ad. */
    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config != null ? config.listener : null;
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(InterstitialAd.this, AdError.NO_FILL);
                    return;
                }
                loaded = true;
                if (listener != null) listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    /** Returns false when no ad is loaded or there is no activity to show it over. */
    public boolean show() {
        if (!loaded) return false;
        Activity activity = AdStandIns.topActivity(context);
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        if (overlay == null) return false;
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
