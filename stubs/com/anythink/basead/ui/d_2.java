// Stand-in for a minified class of the AnyThink SDK (basead.ui.d_2) (TopOn/AnyThink SDK, not served): R8 outlines for memory info and RelativeLayout params.
package com.anythink.basead.ui;

import android.app.ActivityManager;
import android.widget.RelativeLayout;

public class d_2 {
    public static ActivityManager.MemoryInfo a(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }

    public static RelativeLayout.LayoutParams b(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
