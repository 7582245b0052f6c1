// Stand-in for a minified class of the AnyThink SDK (expressad.foundation.h.v_2) (TopOn/AnyThink SDK, not served): dp to px.
package com.anythink.expressad.foundation.h;

import android.content.Context;

public class v_2 {
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
