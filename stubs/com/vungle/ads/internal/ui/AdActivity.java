// Stand-in for the Vungle SDK's AdActivity (Vungle SDK, not served): its window-insets callback hands the insets back unchanged (the stand-in draws no Vungle ads).
package com.vungle.ads.internal.ui;

import android.view.View;

public class AdActivity {
    public static <T> T a(View view, T insets) {
        return insets;
    }
}
