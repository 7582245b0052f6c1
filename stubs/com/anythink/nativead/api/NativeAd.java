// Stand-in for the AnyThink SDK's NativeAd (TopOn/AnyThink SDK, not served): a loaded placeholder native ad, self-rendered by the app.
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import standin.AdStandIns;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Fixed at false here, so callers always take the self-rendering path, whereas the SDK answers
     * for each loaded ad, true for express (template-rendered) ones.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView adView, View content) {
        if (content != null && content.getParent() == null) {
            adView.addView(content);
        }
    }

    /**
     * Wires the click views, adds a close button, and reports the impression once the views are
     * in place.
     */
    public void prepare(final ATNativeAdView adView, ATNativePrepareInfo info) {
        TextView close = new TextView(adView.getContext());
        close.setText("\u00d7");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, adInfo);
            }
        });
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (info != null && info.clickViewList != null) {
            for (View view : info.clickViewList) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) eventListener.onAdClicked(adView, adInfo);
                    }
                });
            }
        }
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onAdImpressed(adView, adInfo);
            }
        });
    }
}
