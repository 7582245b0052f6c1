// Stand-in for a minified class of the AppLovin SDK (impl.i9_2) (AppLovin SDK, not served): R8 API-30 outline (status-bar insets type).
package com.applovin.impl;

import android.view.WindowInsets;

public class i9_2 {
    public static int a() {
        return WindowInsets.Type.statusBars();
    }
}
