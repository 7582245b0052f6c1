// Stand-in for the TradPlus SDK's AutoLoadManager (vendor SDK, not served): the auto-load registry (the stand-in loads only on request).
package com.tradplus.ads.mgr.autoload;

public class AutoLoadManager {
    private static final AutoLoadManager INSTANCE = new AutoLoadManager();

    public static AutoLoadManager getInstance() {
        return INSTANCE;
    }
}
