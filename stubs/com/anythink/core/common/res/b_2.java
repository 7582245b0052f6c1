// Stand-in for a minified class of the AnyThink SDK (core.common.res.b_2) (TopOn/AnyThink SDK, not served): the SDK's per-context resource cache holder.
package com.anythink.core.common.res;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }
}
