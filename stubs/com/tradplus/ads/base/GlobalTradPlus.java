// Stand-in for the TradPlus SDK's GlobalTradPlus (vendor SDK, not served): holds the current context for full-screen shows.
package com.tradplus.ads.base;

import android.content.Context;

public class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();
    private Context context;

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
