/*
 * Static wrappers around window-insets calls that exist only from API 30, for callers that check
 * the API level first.
 */
package app.logging;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowMetrics;

public final class InsetsApi30Helper {
    public static int getCaptionBarType() {
        return WindowInsets.Type.captionBar();
    }

    public static long getAnimationDuration(WindowInsetsAnimation wia) {
        return wia.getDurationMillis();
    }

    public static WindowInsets getWindowInsets(WindowMetrics wm) {
        return wm.getWindowInsets();
    }
}
