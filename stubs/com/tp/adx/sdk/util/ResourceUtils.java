// Stand-in for the TradPlus ADX SDK's ResourceUtils (TradPlus ADX SDK, not served): looks resources up by name in the app package.
package com.tp.adx.sdk.util;

import android.content.Context;

public class ResourceUtils {
    public static int getLayoutIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getViewIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
