// Stand-in for the Pangle SDK's PAGRewardedAd (Pangle SDK, not served): loads a placeholder rewarded ad asynchronously and shows it over the activity; closing it counts as watched.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;

public class PAGRewardedAd implements com.bytedance.sdk.openadsdk.api.PAGClientBidding {
    private PAGRewardedAdInteractionListener interactionListener;

    /** An empty slot id gets no fill; any other gets a placeholder ad. */
    public static void loadAd(final String slotId, PAGRewardedRequest request, final PAGRewardedAdLoadListener listener) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (slotId == null || slotId.isEmpty()) {
                    listener.onError(-1, "no fill");
                } else {
                    listener.onAdLoaded(new PAGRewardedAd());
                }
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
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
                if (interactionListener != null) {
                    interactionListener.onUserEarnedReward(new PAGRewardItem());
                    interactionListener.onAdDismissed();
                }
            }
        });
        if (overlay != null && interactionListener != null) interactionListener.onAdShowed();
    }

    /** The app's bid outcome; the stand-in has no auction to tell. */
    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winnerNetwork) {
    }
}
