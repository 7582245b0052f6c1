// Stand-in for the TradPlus SDK's TPLoadAdapterListener (vendor SDK, not served): how a custom adapter reports its load outcome.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPBaseAd;

public interface TPLoadAdapterListener {
    void loadAdapterLoaded(TPBaseAd ad);

    void loadAdapterLoadFailed(TPAdError error);
}
