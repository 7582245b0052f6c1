// Stand-in for the TradPlus SDK's internal LoadAdListener (vendor SDK, not served): a manager's load outcome hook, which the app may wrap.
package com.tradplus.ads.core.track;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class LoadAdListener {
    public void onAdLoaded(TPAdInfo info) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }
}
