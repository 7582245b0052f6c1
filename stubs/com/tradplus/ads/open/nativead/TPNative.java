// Stand-in for the TradPlus SDK's TPNative (vendor SDK, not served): loads a placeholder native ad asynchronously and renders it through the app's renderer.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import standin.AdStandIns;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener adListener;
    private LoadAdEveryLayerListener allLoadListener;
    private TPAdInfo readyInfo;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allLoadListener = listener;
    }

    public void setAutoLoadCallback(boolean autoLoadCallback) {
        // The stand-in loads only when asked, so there are no auto-load callbacks to switch.
    }

    public void setDefaultConfig(String config) {
        // A default config only matters to the real SDK's waterfall.
    }

    public boolean isReady() {
        return readyInfo != null;
    }

    /** An empty unit id gets no fill; any other unit gets a placeholder ad. */
    public void loadAd() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                TPAdInfo info = new TPAdInfo(adUnitId);
                if (allLoadListener != null) {
                    allLoadListener.onAdStartLoad(adUnitId);
                    allLoadListener.oneLayerLoadStart(info);
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    TPAdError error = new TPAdError(-1, "no fill");
                    if (allLoadListener != null) allLoadListener.oneLayerLoadFailed(error, info);
                    if (adListener != null) adListener.onAdLoadFailed(error);
                    if (allLoadListener != null) allLoadListener.onAdAllLoaded(false);
                    return;
                }
                readyInfo = info;
                if (allLoadListener != null) allLoadListener.oneLayerLoaded(info);
                if (adListener != null) adListener.onAdLoaded(info, new TPBaseAd());
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(true);
            }
        });
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        final TPAdInfo info = readyInfo;
        readyInfo = null;
        TPNativeAdView adView = new TPNativeAdView();
        adView.title = "Ad";
        ViewGroup root = info != null ? render.renderAdView(adView) : null;
        if (root == null) {
            if (adListener != null) {
                adListener.onAdShowFailed(new TPAdError(-1, info == null ? "ad not ready" : "render failed"),
                        info != null ? info : new TPAdInfo(adUnitId));
            }
            return;
        }
        for (View clickView : render.getClickViews()) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) adListener.onAdClicked(info);
                }
            });
        }
        if (adListener != null) adListener.onAdImpression(info);
    }

    public void onDestroy() {
        adListener = null;
        allLoadListener = null;
        readyInfo = null;
    }
}
