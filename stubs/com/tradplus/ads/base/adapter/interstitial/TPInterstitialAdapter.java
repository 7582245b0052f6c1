// Stand-in for the TradPlus SDK's TPInterstitialAdapter (vendor SDK, not served): base of the app's custom interstitial adapters.
package com.tradplus.ads.base.adapter.interstitial;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPInterstitialAdapter extends TPBaseAdapter {
    public abstract void showAd();
}
