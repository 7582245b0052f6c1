// Stand-in for the TradPlus SDK's TPSplashAdapter (vendor SDK, not served): base of the app's custom splash adapters.
package com.tradplus.ads.base.adapter.splash;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPSplashAdapter extends TPBaseAdapter {
    public abstract void showAd();
}
