// Stand-in for the TradPlus SDK's InterstitialMgr (vendor SDK, not served): loads a placeholder interstitial and reports through its LoadAdListener.
package com.tradplus.ads.mgr.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.track.LoadAdListener;

public class InterstitialMgr {
    // Field names as in the SDK: the app reads and swaps them by reflection.
    private final String h;
    private LoadAdListener n;

    public InterstitialMgr(String adUnitId, LoadAdListener listener) {
        this.h = adUnitId;
        this.n = listener;
    }

    /** An empty unit id gets no fill; any other unit gets a placeholder ad. */
    public void load() {
        if (h == null || h.isEmpty()) {
            n.onAdLoadFailed(new TPAdError(-1, "no fill"));
        } else {
            n.onAdLoaded(new TPAdInfo(h));
        }
    }
}
