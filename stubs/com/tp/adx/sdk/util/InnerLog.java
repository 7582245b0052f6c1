// Stand-in for the TradPlus ADX SDK's InnerLog (TradPlus ADX SDK, not served): verbose logging to logcat.
package com.tp.adx.sdk.util;

import android.util.Log;

public class InnerLog {
    public static void v(String message) {
        Log.v("InnerSDK", String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
