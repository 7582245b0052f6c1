// Stand-in for a minified class of the AnyThink SDK (core.common.u.q_2) (TopOn/AnyThink SDK, not served): resource id lookup by name.
package com.anythink.core.common.u;

import android.content.Context;

public class q_2 {
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
