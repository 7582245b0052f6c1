// Stand-in for the Pangle SDK's PAGNativeAdInteractionListener (Pangle SDK, not served): show, click and dismiss callbacks.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
