// Stand-in for the TradPlus ADX SDK's GlobalInner (TradPlus ADX SDK, not served): the SDK's current activity.
package com.tp.adx.sdk.common;

import android.app.Activity;

public class GlobalInner {
    private static final GlobalInner INSTANCE = new GlobalInner();

    public static GlobalInner getInstance() {
        return INSTANCE;
    }

    /** The stand-in shows no ADX ads of its own, so it tracks no ad activity. */
    public Activity getActivity() {
        return null;
    }
}
