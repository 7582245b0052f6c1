// Stand-in for MPAndroidChart's Utils (MPAndroidChart, not served; the decompiled code names it so): dp to pixel conversion.
package utils;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
