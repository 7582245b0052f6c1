// Stand-in for a minified class of the Mintegral SDK (video.bt.component.a_2) (Mintegral SDK, not served): the video JS bridge's error report, logged.
package com.mbridge.msdk.video.bt.component;

import android.util.Log;

public class a_2 {
    public void a(Object target, String message) {
        Log.e("MBridge", target + ": " + message);
    }
}
