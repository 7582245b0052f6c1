// Stand-in for Meta Audience Network's RewardedVideoAd (Meta Audience Network, not served): loads a placeholder video asynchronously and shows it over the top activity; closing it counts as completed.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIns;

public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /** An empty placement id gets no fill; any other gets a placeholder video. */
    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        listener = config != null ? config.listener : null;
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(RewardedVideoAd.this, AdError.NO_FILL);
                    return;
                }
                loaded = true;
                if (listener != null) listener.onAdLoaded(RewardedVideoAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Returns false when no video is loaded or there is no activity to show it over. */
    public boolean show() {
        if (!loaded) return false;
        Activity activity = AdStandIns.topActivity(context);
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoClosed();
                }
            }
        });
        if (overlay == null) return false;
        loaded = false;
        if (listener != null) listener.onLoggingImpression(this);
        return true;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
