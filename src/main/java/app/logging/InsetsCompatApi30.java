/*
 * Static wrappers around API 30 window-insets calls, for callers that check the API level first.
 */
package app.logging;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

public final class InsetsCompatApi30 {
    public static int getSystemGesturesType() {
        return WindowInsets.Type.systemGestures();
    }

    public static int getAnimationTypeMask(WindowInsetsAnimation wia) {
        return wia.getTypeMask();
    }

    /**
     * Returns the insets for the given type mask whether or not those bars are currently visible.
     */
    public static Insets getInsetsIgnoringVisibility(WindowInsets wi, int types) {
        return wi.getInsetsIgnoringVisibility(types);
    }
}
