// Stand-in for the Pangle SDK's PAGBannerAdInteractionListener (Pangle SDK, not served): show, click and dismiss callbacks.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
