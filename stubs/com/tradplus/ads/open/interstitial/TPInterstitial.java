// Stand-in for the TradPlus SDK's TPInterstitial (vendor SDK, not served): loads a placeholder interstitial asynchronously and shows it over the activity.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.track.LoadAdListener;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.Map;

import standin.AdStandIns;

public class TPInterstitial {
    private final String adUnitId;
    // Field name as in the SDK: the app reads it by reflection.
    private final InterstitialMgr b;
    private InterstitialAdListener adListener;
    private LoadAdEveryLayerListener allLoadListener;
    private TPAdInfo readyInfo;

    public TPInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.b = new InterstitialMgr(adUnitId, new LoadAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo info) {
                readyInfo = info;
                if (allLoadListener != null) allLoadListener.oneLayerLoaded(info);
                if (adListener != null) adListener.onAdLoaded(info);
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError error) {
                if (allLoadListener != null) allLoadListener.oneLayerLoadFailed(error, new TPAdInfo(TPInterstitial.this.adUnitId));
                if (adListener != null) adListener.onAdFailed(error);
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(false);
            }
        });
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allLoadListener = listener;
    }

    public void setAutoLoadCallback(boolean autoLoadCallback) {
        // The stand-in loads only when asked, so there are no auto-load callbacks to switch.
    }

    public void setCustomParams(Map<String, Object> params) {
        // Custom params only steer the real network's targeting.
    }

    public void setDefaultConfig(String config) {
        // A default config only matters to the real SDK's waterfall.
    }

    public boolean isReady() {
        return readyInfo != null;
    }

    public void loadAd() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (allLoadListener != null) {
                    allLoadListener.onAdStartLoad(adUnitId);
                    allLoadListener.oneLayerLoadStart(new TPAdInfo(adUnitId));
                }
                b.load();
            }
        });
    }

    public void showAd(Activity activity, String sceneId) {
        final TPAdInfo info = readyInfo;
        readyInfo = null;
        if (info == null) {
            if (adListener != null) adListener.onAdVideoError(new TPAdInfo(adUnitId), new TPAdError(-1, "ad not ready"));
            return;
        }
        Object overlay = AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdVideoEnd(info);
                    adListener.onAdClosed(info);
                }
            }
        });
        if (adListener == null) return;
        if (overlay == null) {
            adListener.onAdVideoError(info, new TPAdError(-1, "no activity to show in"));
            return;
        }
        adListener.onAdImpression(info);
        adListener.onAdVideoStart(info);
    }

    public void onDestroy() {
        adListener = null;
        allLoadListener = null;
        readyInfo = null;
    }
}
