// Stand-in for a minified class of the AppLovin SDK (impl.j9_2) (AppLovin SDK, not served): R8 API-30 outlines (current window metrics, navigation-bar insets type).
package com.applovin.impl;

import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class j9_2 {
    public static WindowMetrics d(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics();
    }

    public static int a() {
        return WindowInsets.Type.navigationBars();
    }
}
