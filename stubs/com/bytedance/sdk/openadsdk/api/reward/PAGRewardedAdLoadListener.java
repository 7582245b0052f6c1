// Stand-in for the Pangle SDK's PAGRewardedAdLoadListener (Pangle SDK, not served): load outcome of a PAGRewardedAd.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
