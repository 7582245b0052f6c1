// Stand-in for Google Mobile Ads' NativeAd (Google Mobile Ads, play-services-ads not served): a loaded placeholder native ad, rendered by the app into a NativeAdView.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    AdListener getAdListener() {
        return adListener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    /** The placeholder has no icon. */
    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // The placeholder ads earn nothing, so there are no paid events to report.
    }

    public void destroy() {
        adListener = null;
    }
}
