// Stand-in for the TradPlus SDK's TPBanner (vendor SDK, not served): a banner view that loads a placeholder asynchronously and shows it on request.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.Map;

import standin.AdStandIns;

public class TPBanner extends FrameLayout {
    private BannerAdListener adListener;
    private LoadAdEveryLayerListener allLoadListener;
    private TPAdInfo readyInfo;
    private boolean autoShow = true;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allLoadListener = listener;
    }

    public void setAutoLoadCallback(boolean autoLoadCallback) {
        // The stand-in loads only when asked, so there are no auto-load callbacks to switch.
    }

    public void setCustomParams(Map<String, Object> params) {
        // Custom params (size etc.) only steer the real network's targeting.
    }

    public void setDefaultConfig(String adUnitId, String config) {
        // A default config only matters to the real SDK's waterfall.
    }

    /** After this a loaded banner waits for showAd(). */
    public void closeAutoShow() {
        autoShow = false;
    }

    public boolean isReady() {
        return readyInfo != null;
    }

    /** An empty unit id gets no fill; any other unit gets a placeholder banner. */
    public void loadAd(final String adUnitId) {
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
                if (adListener != null) adListener.onAdLoaded(info);
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(true);
                if (autoShow) showAd();
            }
        });
    }

    public void showAd() {
        final TPAdInfo info = readyInfo;
        readyInfo = null;
        if (info == null) {
            if (adListener != null) adListener.onAdShowFailed(new TPAdError(-1, "ad not ready"), null);
            return;
        }
        removeAllViews();
        View view = AdStandIns.placeholder(getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) adListener.onAdClicked(info);
            }
        });
        addView(view, new LayoutParams(-1, -1));
        if (adListener != null) adListener.onAdImpression(info);
    }

    public void onDestroy() {
        adListener = null;
        allLoadListener = null;
        readyInfo = null;
        removeAllViews();
    }
}
