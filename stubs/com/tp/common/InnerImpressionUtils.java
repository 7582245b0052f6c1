// Stand-in for the TradPlus ADX SDK's InnerImpressionUtils (TradPlus ADX SDK, not served): viewability rules for counting an impression.
package com.tp.common;

import android.graphics.Rect;
import android.view.View;

import com.tp.adx.sdk.bean.TPPayloadInfo;

public class InnerImpressionUtils {
    /** One passing visibility check counts as an impression. */
    public static int getValidCount(TPPayloadInfo payload) {
        return 1;
    }

    public static boolean needViewVisible(TPPayloadInfo payload) {
        return true;
    }

    /** Covered means less than half of the view is on screen. */
    public static boolean isCover(View view, TPPayloadInfo payload, int imageWidth, int imageHeight) {
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return true;
        }
        long shown = (long) visible.width() * visible.height();
        long total = (long) view.getWidth() * view.getHeight();
        return shown * 2 < total;
    }
}
