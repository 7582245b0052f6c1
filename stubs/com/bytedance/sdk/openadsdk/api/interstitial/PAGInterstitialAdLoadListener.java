// Stand-in for the Pangle SDK's PAGInterstitialAdLoadListener (Pangle SDK, not served): load outcome of a PAGInterstitialAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(int code, String message);
}
