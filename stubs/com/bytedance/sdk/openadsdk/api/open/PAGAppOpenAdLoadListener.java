// Stand-in for the Pangle SDK's PAGAppOpenAdLoadListener (Pangle SDK, not served): load outcome of a PAGAppOpenAd.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdLoadListener {
    void onAdLoaded(PAGAppOpenAd ad);

    void onError(int code, String message);
}
