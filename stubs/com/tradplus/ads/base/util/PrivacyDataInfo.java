// Stand-in for the TradPlus SDK's PrivacyDataInfo (vendor SDK, not served): device info; only the OS version is asked for.
package com.tradplus.ads.base.util;

import android.os.Build;

public class PrivacyDataInfo {
    private static final PrivacyDataInfo INSTANCE = new PrivacyDataInfo();

    public static PrivacyDataInfo getInstance() {
        return INSTANCE;
    }

    public int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }
}
