// Stand-in for the Pangle SDK's PAGBannerAdLoadListener (Pangle SDK, not served): load outcome of a PAGBannerAd.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
