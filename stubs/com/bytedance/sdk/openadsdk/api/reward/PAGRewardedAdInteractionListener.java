// Stand-in for the Pangle SDK's PAGRewardedAdInteractionListener (Pangle SDK, not served): show, click, dismiss and reward callbacks.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}
