// Stand-in for the TradPlus SDK's TPRewardAdapter (vendor SDK, not served): base of the app's custom rewarded adapters.
package com.tradplus.ads.base.adapter.reward;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPRewardAdapter extends TPBaseAdapter {
    public abstract void showAd();
}
