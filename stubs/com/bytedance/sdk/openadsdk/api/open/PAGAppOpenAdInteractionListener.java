// Stand-in for the Pangle SDK's PAGAppOpenAdInteractionListener (Pangle SDK, not served): show, click and dismiss callbacks.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
