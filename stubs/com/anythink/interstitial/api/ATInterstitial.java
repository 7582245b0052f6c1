// Stand-in for the AnyThink SDK's ATInterstitial (TopOn/AnyThink SDK, not served): loads a placeholder interstitial asynchronously and shows it over the activity.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIns;

/**
 * Loads without any network: unlike the SDK, which asks the ad sources set up for the placement,
 * every id that is neither null nor empty gets a local placeholder, and a shown ad reports its end
 * and close only when the overlay is dismissed.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo readyInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // Local extras only steer the real networks.
    }

    public boolean isAdReady() {
        return readyInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyInfo != null, readyInfo);
    }

    /** An empty placement id gets no fill; any other gets a placeholder interstitial. */
    public void load() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo info = new ATAdInfo(placementId);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
                if (placementId == null || placementId.isEmpty()) {
                    AdError error = new AdError("-1", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                    if (listener != null) listener.onInterstitialAdLoadFail(error);
                    return;
                }
                readyInfo = info;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                if (listener != null) listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        final ATAdInfo info = readyInfo;
        if (info == null) return;
        readyInfo = null;
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                    listener.onInterstitialAdClose(info);
                }
            }
        });
        if (listener == null) return;
        if (overlay == null) {
            listener.onInterstitialAdVideoError(new AdError("-1", "no activity to show in"));
            return;
        }
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
    }
}
