// Stand-in for a minified Facebook core class (the app events logger, replaced by a stand-in): events are written to android.util.Log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class n_2 {
    /** The log tag. */
    public static final String c = "AppEventsLogger";

    public n_2(Context context, String applicationId) {
    }

    public void e(String eventName, Double valueToSum, Bundle parameters) {
        Log.i(c, "event " + eventName + " value " + valueToSum + " " + parameters);
    }

    public void d(Bundle parameters, String eventName) {
        Log.i(c, "event " + eventName + " " + parameters);
    }

    /** Companion helpers. */
    public static final class a_2 {
        private a_2() {
        }

        /** The install referrer: it is not collected, so there is none. */
        public static String d() {
            return null;
        }
    }
}
