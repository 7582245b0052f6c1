// Stand-in for the AnyThink SDK's ATNative (TopOn/AnyThink SDK, not served): loads a placeholder native ad asynchronously.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIns;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo readyInfo;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // Local extras only steer the real networks.
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyInfo != null, readyInfo);
    }

    /** An empty placement id gets no fill; any other gets a placeholder native ad. */
    public void makeAdRequest() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                ATAdInfo info = new ATAdInfo(placementId);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
                if (placementId == null || placementId.isEmpty()) {
                    AdError error = new AdError("-1", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                    if (listener != null) listener.onNativeAdLoadFail(error);
                    return;
                }
                readyInfo = info;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                if (listener != null) listener.onNativeAdLoaded();
            }
        });
    }

    /** Hands out the loaded ad once; null when none is ready. */
    public NativeAd getNativeAd() {
        ATAdInfo info = readyInfo;
        readyInfo = null;
        return info != null ? new NativeAd(info) : null;
    }
}
