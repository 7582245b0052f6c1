// Stand-in for the Pangle SDK's PAGInterstitialAdInteractionListener (Pangle SDK, not served): show, click and dismiss callbacks.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
