// Stand-in for the AnyThink SDK's ATRewardVideoAd (TopOn/AnyThink SDK, not served): loads a placeholder rewarded video asynchronously and shows it over the activity; closing it counts as watched.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIns;

/**
 * Loads on a posted task and becomes ready unless the placement id is null or empty, then shows
 * once per load in a full-screen overlay. Closing the overlay fires play end, reward and close, in
 * that order.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo readyInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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

    /** An empty placement id gets no fill; any other gets a placeholder video. */
    public void load() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo info = new ATAdInfo(placementId);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
                if (placementId == null || placementId.isEmpty()) {
                    AdError error = new AdError("-1", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                    if (listener != null) listener.onRewardedVideoAdFailed(error);
                    return;
                }
                readyInfo = info;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                if (listener != null) listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        final ATAdInfo info = readyInfo;
        if (info == null) return;
        // Clearing the ready ad first makes a second show() do nothing until the next load.
        readyInfo = null;
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        });
        if (listener == null) return;
        if (overlay == null) {
            listener.onRewardedVideoAdPlayFailed(new AdError("-1", "no activity to show in"), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
    }
}
