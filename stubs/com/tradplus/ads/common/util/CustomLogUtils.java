// Stand-in for the TradPlus SDK's CustomLogUtils (vendor SDK, not served): writes SDK log lines to logcat.
package com.tradplus.ads.common.util;

import android.util.Log;

public class CustomLogUtils {
    public enum TradPlusLog {
    }

    public void log(TradPlusLog tag, String message) {
        Log.d("TradPlus", (tag != null ? tag.name() + ": " : "") + message);
    }
}
