// Stand-in for the AnyThink SDK's ATBannerView (TopOn/AnyThink SDK, not served): a banner view that loads a placeholder asynchronously and reports it shown once on screen.
package com.anythink.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdStandIns;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo loadedInfo;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // Local extras (adaptive size etc.) only steer the real networks.
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loadedInfo != null && !shown, loadedInfo);
    }

    /** An empty placement id gets no fill; any other gets a placeholder banner with a close button. */
    public void loadAd() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                final ATAdInfo info = new ATAdInfo(placementId);
                if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
                if (placementId == null || placementId.isEmpty()) {
                    AdError error = new AdError("-1", "no fill");
                    if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                    if (listener != null) listener.onBannerFailed(error);
                    return;
                }
                removeAllViews();
                View ad = AdStandIns.placeholder(getContext());
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onBannerClicked(info);
                    }
                });
                addView(ad, new LayoutParams(-1, -1));
                TextView close = new TextView(getContext());
                close.setText("\u00d7");
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAllViews();
                        if (listener != null) listener.onBannerClose(info);
                    }
                });
                addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                loadedInfo = info;
                shown = false;
                if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
                if (listener != null) listener.onBannerLoaded();
                if (isAttachedToWindow()) reportShown();
            }
        });
    }

    /** Drops the loaded placeholder; the view loads nothing more. */
    public void destroy() {
        removeAllViews();
        loadedInfo = null;
        listener = null;
        sourceListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        if (loadedInfo != null && !shown) {
            shown = true;
            if (listener != null) listener.onBannerShow(loadedInfo);
        }
    }
}
