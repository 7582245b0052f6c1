// Stand-in for a minified class of the Mintegral SDK (foundation.tools.o0_2) (Mintegral SDK, not served): the SDK logger.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class o0_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
