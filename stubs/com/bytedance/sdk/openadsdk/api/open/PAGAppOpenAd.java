// Stand-in for the Pangle SDK's PAGAppOpenAd (Pangle SDK, not served): loads a placeholder app-open ad asynchronously and shows it over the activity.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;

public class PAGAppOpenAd implements com.bytedance.sdk.openadsdk.api.PAGClientBidding {
    private PAGAppOpenAdInteractionListener interactionListener;

    /** An empty slot id gets no fill; any other gets a placeholder ad. */
    public static void loadAd(final String slotId, PAGAppOpenRequest request, final PAGAppOpenAdLoadListener listener) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (slotId == null || slotId.isEmpty()) {
                    listener.onError(-1, "no fill");
                } else {
                    listener.onAdLoaded(new PAGAppOpenAd());
                }
            }
        });
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Extra data of the winning bid; the placeholder carries no price. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void show(Activity activity) {
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) interactionListener.onAdDismissed();
            }
        });
        if (overlay != null && interactionListener != null) interactionListener.onAdShowed();
    }

    public void win(Double price) {
        // The stand-in runs no auction, so a win notice has nothing to settle.
    }

    public void loss(Double price, String reason, String winnerNetwork) {
        // The stand-in runs no auction, so a loss notice has nothing to settle.
    }
}
