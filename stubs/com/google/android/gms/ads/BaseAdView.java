// Stand-in for Google Mobile Ads' BaseAdView (Google Mobile Ads, play-services-ads not served): a banner view that loads a placeholder asynchronously.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdStandIns;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private boolean impressed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // The placeholder ads earn nothing, so there are no paid events to report.
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** An empty ad unit id gets no fill; any other gets a placeholder banner. */
    public void loadAd(AdRequest request) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
                    return;
                }
                removeAllViews();
                View ad = AdStandIns.placeholder(getContext());
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adListener != null) {
                            // A placeholder has no landing page, so the opened overlay closes at once.
                            adListener.onAdClicked();
                            adListener.onAdOpened();
                            adListener.onAdClosed();
                        }
                    }
                });
                int height = adSize != null ? (int) (adSize.getHeight() * getResources().getDisplayMetrics().density) : -1;
                addView(ad, new LayoutParams(-1, height));
                responseInfo = new ResponseInfo();
                impressed = false;
                if (adListener != null) adListener.onAdLoaded();
                if (isAttachedToWindow()) reportImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (responseInfo != null && !impressed) {
            impressed = true;
            if (adListener != null) adListener.onAdImpression();
        }
    }

    public void destroy() {
        adListener = null;
        responseInfo = null;
        removeAllViews();
    }
}
