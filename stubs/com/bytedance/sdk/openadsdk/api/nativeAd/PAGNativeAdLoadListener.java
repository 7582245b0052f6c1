// Stand-in for the Pangle SDK's PAGNativeAdLoadListener (Pangle SDK, not served): load outcome of a PAGNativeAd.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
