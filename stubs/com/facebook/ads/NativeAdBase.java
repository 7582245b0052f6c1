// Stand-in for Meta Audience Network's NativeAdBase (Meta Audience Network, not served): a placeholder native ad loaded asynchronously; clicks and the impression are reported once its views are registered.
package com.facebook.ads;

import android.view.View;

import java.util.List;

import standin.AdStandIns;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private View registeredView;

    protected NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_CALL_TO_ACTION;

        /** Tags only serve the real network's click checks. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    public LoadConfigBuilder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /** An empty placement id gets no fill; any other gets a placeholder ad. */
    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config != null ? config.listener : null;
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(NativeAdBase.this, AdError.NO_FILL);
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onMediaDownloaded(NativeAdBase.this);
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    /** Click views report clicks; the impression is logged once the ad view is on screen. */
    void register(View adView, List<View> clickViews) {
        unregisterView();
        registeredView = adView;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClicked(NativeAdBase.this);
                }
            });
        }
        adView.addOnAttachStateChangeListener(impressionLogger);
        if (adView.isAttachedToWindow()) impressionLogger.onViewAttachedToWindow(adView);
    }

    private final View.OnAttachStateChangeListener impressionLogger = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            if (listener != null) listener.onLoggingImpression(NativeAdBase.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.removeOnAttachStateChangeListener(impressionLogger);
            registeredView = null;
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        listener = null;
        loaded = false;
    }
}
