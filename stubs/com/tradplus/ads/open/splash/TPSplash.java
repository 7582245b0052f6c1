// Stand-in for the TradPlus SDK's TPSplash (vendor SDK, not served): loads a placeholder splash asynchronously and shows it in the given container.
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.core.track.LoadAdListener;
import com.tradplus.ads.mgr.splash.SplashMgr;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.Map;

import standin.AdStandIns;

public class TPSplash {
    /** A splash closes by itself after this countdown, as a network's splash does. */
    private static final long COUNTDOWN_MS = 5000;

    private final String adUnitId;
    // Field name as in the SDK: the app reads it by reflection.
    private final SplashMgr b;
    private SplashAdListener adListener;
    private LoadAdEveryLayerListener allLoadListener;
    private TPAdInfo readyInfo;

    public TPSplash(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.b = new SplashMgr(adUnitId, new LoadAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo info) {
                readyInfo = info;
                if (allLoadListener != null) allLoadListener.oneLayerLoaded(info);
                if (adListener != null) adListener.onAdLoaded(info, new TPBaseAd());
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError error) {
                if (allLoadListener != null) allLoadListener.oneLayerLoadFailed(error, new TPAdInfo(TPSplash.this.adUnitId));
                if (adListener != null) adListener.onAdLoadFailed(error);
                if (allLoadListener != null) allLoadListener.onAdAllLoaded(false);
            }
        });
    }

    public void setAdListener(SplashAdListener listener) {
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

    public void loadAd(ViewGroup adContainer) {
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

    /** Shows full screen over the activity last given to GlobalTradPlus (else the top activity). */
    public void showAd() {
        Activity activity = AdStandIns.topActivity(GlobalTradPlus.getInstance().getContext());
        final TPAdInfo info = takeReady();
        if (info == null) return;
        View overlay = activity != null ? AdStandIns.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdClosed(info);
            }
        }) : null;
        if (overlay == null) {
            if (adListener != null) adListener.onAdShowFailed(info, new TPAdError(-1, "no activity to show in"));
            return;
        }
        if (adListener != null) adListener.onAdImpression(info);
    }

    public void showAd(final ViewGroup container) {
        if (container == null) {
            showAd();
            return;
        }
        final TPAdInfo info = takeReady();
        if (info == null) return;
        final View view = AdStandIns.placeholder(container.getContext());
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    if (adListener != null) adListener.onAdClosed(info);
                }
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) adListener.onAdClicked(info);
                close.run();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        if (adListener != null) adListener.onAdImpression(info);
        AdStandIns.postDelayed(close, COUNTDOWN_MS);
    }

    private TPAdInfo takeReady() {
        TPAdInfo info = readyInfo;
        readyInfo = null;
        if (info == null && adListener != null) {
            adListener.onAdShowFailed(new TPAdInfo(adUnitId), new TPAdError(-1, "ad not ready"));
        }
        return info;
    }

    public void onDestroy() {
        adListener = null;
        allLoadListener = null;
        readyInfo = null;
    }
}
