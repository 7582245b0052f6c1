// Stand-in for the TradPlus SDK's LoadAdEveryLayerListener (vendor SDK, not served): per-layer load callbacks.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean success);

    void onAdIsLoading(String adUnitId);

    void onAdStartLoad(String adUnitId);

    void onBiddingEnd(TPAdInfo info, TPAdError error);

    default void onBiddingStart(TPAdInfo info) {
    }

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void oneLayerLoadStart(TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);
}
