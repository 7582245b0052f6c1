// Stand-in for a minified class of the AnyThink SDK (core.common.t.e_2) (TopOn/AnyThink SDK, not served): the SDK's agent event report, logged only (no network).
package com.anythink.core.common.t;

import android.util.Log;

public class e_2 {
    public static void a(String event, String value, String appKey) {
        Log.d("anythink", "event " + event + ": " + value);
    }
}
