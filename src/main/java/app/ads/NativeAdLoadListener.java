package app.ads;

import app.ads.model.AdInfo;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

/**
 * Pangle's answer to a native load of PangleNativeAdapter: a loaded ad is kept on the adapter for
 * showIn and the load is reported; an error is reported as a failed load with Pangle's code.
 */
public final class NativeAdLoadListener implements PAGNativeAdLoadListener {
    public final String placementId;
    public final PangleNativeAdapter adapter;
    /** The ad source being loaded (the "ad_info" extra), or null when the load carried none. */
    public final AdInfo adInfo;

    public NativeAdLoadListener(String placementId, PangleNativeAdapter adapter, AdInfo adInfo) {
        this.placementId = placementId;
        this.adapter = adapter;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        adapter.setNativeAd(ad);
        adapter.notifyLoaded();
    }

    @Override
    public void onError(int code, String message) {
        adapter.onLoadFailed(code, message);
    }
}
