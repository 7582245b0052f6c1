// Stand-in for Google Mobile Ads' NativeAdView (Google Mobile Ads, play-services-ads not served): the app's native ad layout; registered views report clicks, and the impression is reported once on screen.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import standin.AdStandIns;

/**
 * Reports clicks and the impression itself through the AdListener held by the NativeAd. A click on
 * any registered asset view fires clicked, opened and closed at once. The impression fires once
 * per setNativeAd, as soon as the view is attached to a window.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private View adChoicesView;
    private MediaView mediaView;
    private NativeAd nativeAd;
    private boolean impressed;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** Fills the media slot with the placeholder and wires the asset views for clicks. */
    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        this.impressed = false;
        if (mediaView != null) {
            mediaView.removeAllViews();
            // A generic placeholder fills the media slot, where the real view shows the ad's own
            // image or video.
            mediaView.addView(AdStandIns.placeholder(getContext()), new LayoutParams(-1, -2));
        }
        View[] assets = {headlineView, bodyView, callToActionView, iconView, advertiserView, mediaView};
        for (View asset : assets) {
            if (asset == null) continue;
            asset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdListener listener = nativeAd != null ? nativeAd.getAdListener() : null;
                    if (listener != null) {
                        // A placeholder has no landing page, so the opened overlay closes at once.
                        listener.onAdClicked();
                        listener.onAdOpened();
                        listener.onAdClosed();
                    }
                }
            });
        }
        if (isAttachedToWindow()) reportImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        AdListener listener = nativeAd != null ? nativeAd.getAdListener() : null;
        if (listener != null && !impressed) {
            impressed = true;
            listener.onAdImpression();
        }
    }

    public void destroy() {
        nativeAd = null;
    }
}
