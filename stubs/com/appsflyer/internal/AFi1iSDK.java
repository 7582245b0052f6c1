// Stand-in for an AppsFlyer internal class (attribution service, not served): its context task does nothing but log.
package com.appsflyer.internal;

import android.content.Context;
import android.util.Log;

public final class AFi1iSDK {
    private AFi1iSDK() {
    }

    /** The task a deferred runnable hands this object and a context to; attribution is not served. */
    public static void a(AFi1iSDK sdk, Context context) {
        Log.d("AppsFlyer", "internal task skipped: attribution is not served");
    }
}
