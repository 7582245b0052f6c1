// Stand-in for the TradPlus SDK's TPReward (vendor SDK, not served): loads a placeholder rewarded video asynchronously and shows it over the activity.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.Map;

import standin.AdStandIns;

public class TPReward {
    private final String adUnitId;
    private RewardAdListener adListener;
    private TPAdInfo readyInfo;

    public TPReward(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        this.adListener = listener;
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

    /** An empty unit id gets no fill; any other unit gets a placeholder ad. */
    public void loadAd() {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) adListener.onAdFailed(new TPAdError(-1, "no fill"));
                    return;
                }
                readyInfo = new TPAdInfo(adUnitId);
                if (adListener != null) adListener.onAdLoaded(readyInfo);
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
                    adListener.onAdReward(info);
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
        readyInfo = null;
    }
}
