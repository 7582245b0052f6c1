// Stand-in for Meta Audience Network's AdView (Meta Audience Network, not served): a banner view that loads a placeholder asynchronously.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdStandIns;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfigBuilder<AdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /** An empty placement id gets no fill; any other gets a placeholder banner. */
    public void loadAd(LoadAdConfig<AdListener> config) {
        listener = config != null ? config.listener : null;
        // This stub makes no network request, unlike the real Audience Network banner, which asks
        // its servers for an ad; here any non-empty placement id gets a local placeholder view and
        // reports success.
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) listener.onError(AdView.this, AdError.NO_FILL);
                    return;
                }
                removeAllViews();
                View ad = AdStandIns.placeholder(getContext());
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAdClicked(AdView.this);
                    }
                });
                addView(ad, new LayoutParams(-1, (int) (adSize.height * getResources().getDisplayMetrics().density)));
                loaded = true;
                impressed = false;
                if (listener != null) listener.onAdLoaded(AdView.this);
                if (isAttachedToWindow()) logImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpression();
    }

    private void logImpression() {
        if (loaded && !impressed) {
            impressed = true;
            if (listener != null) listener.onLoggingImpression(this);
        }
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
        removeAllViews();
    }
}
