// Stand-in for a minified class of the AppLovin SDK (impl.sdk.n_2) (AppLovin SDK, not served): the SDK logger.
package com.applovin.impl.sdk;

import android.util.Log;

public class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
