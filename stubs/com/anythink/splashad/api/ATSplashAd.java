// Stand-in for the AnyThink SDK's ATSplashAd (TopOn/AnyThink SDK, not served): loads a placeholder splash asynchronously and shows it in the given container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIns;

/**
 * Loads on a posted task and becomes ready unless the placement id is null or empty, then shows a
 * placeholder that fills the container. The placeholder is dismissed after COUNTDOWN_MS or on a
 * click. Dismissal reports only while the view is still attached, so it is reported once.
 */
public class ATSplashAd {
    /** A splash closes by itself after this countdown, as a network's splash does. */
    private static final long COUNTDOWN_MS = 5000;

    private final String placementId;
    private ATSplashExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo readyInfo;

    /**
     * The fetch timeout is ignored here, so onAdLoadTimeout never fires, unlike the SDK.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) {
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

    /** An empty placement id gets no fill; any other gets a placeholder splash. */
    public void loadAd() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo info = new ATAdInfo(placementId);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
                if (placementId == null || placementId.isEmpty()) {
                    AdError error = new AdError("-1", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                    if (listener != null) listener.onNoAdError(error);
                    return;
                }
                readyInfo = info;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                if (listener != null) listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = readyInfo;
        if (info == null || container == null) return;
        readyInfo = null;
        final View view = AdStandIns.placeholder(container.getContext());
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
                }
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClick(info);
                dismiss.run();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onAdShow(info);
        AdStandIns.postDelayed(dismiss, COUNTDOWN_MS);
    }
}
