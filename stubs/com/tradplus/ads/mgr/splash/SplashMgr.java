// Stand-in for the TradPlus SDK's SplashMgr (vendor SDK, not served): loads a placeholder splash and reports through its LoadAdListener.
package com.tradplus.ads.mgr.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.track.LoadAdListener;

public class SplashMgr {
    // Field names as in the SDK: the app reads and swaps them by reflection.
    private final String g;
    private LoadAdListener p;

    public SplashMgr(String adUnitId, LoadAdListener listener) {
        this.g = adUnitId;
        this.p = listener;
    }

    /** An empty unit id gets no fill; any other unit gets a placeholder ad. */
    public void load() {
        if (g == null || g.isEmpty()) {
            p.onAdLoadFailed(new TPAdError(-1, "no fill"));
        } else {
            p.onAdLoaded(new TPAdInfo(g));
        }
    }
}
