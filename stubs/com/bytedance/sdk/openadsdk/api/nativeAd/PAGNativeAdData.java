// Stand-in for the Pangle SDK's PAGNativeAdData (Pangle SDK, not served): the texts and views of a placeholder native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIns;

public class PAGNativeAdData {
    private final View mediaView;

    PAGNativeAdData(Context context) {
        mediaView = AdStandIns.placeholder(context);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public View getMediaView() {
        return mediaView;
    }

    /** The placeholder has no icon. */
    public PAGImageItem getIcon() {
        return null;
    }
}
