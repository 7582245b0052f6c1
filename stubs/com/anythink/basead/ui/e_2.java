// Stand-in for a minified class of the AnyThink SDK (basead.ui.e_2) (TopOn/AnyThink SDK, not served): R8 outlines for a show-attempt log line and a checked system-service lookup.
package com.anythink.basead.ui;

import android.content.Context;
import android.util.Log;

import standin.AdStandIns;

public class e_2 {
    /** Logs a show attempt of the given ad type for a placement. */
    public static void a(int adType, String placementId) {
        Log.d("anythink", "show attempt type " + adType + " placement " + placementId);
    }

    /** The application's system service of that name; throws with the given message when absent. */
    public static Object g(String serviceName, String nullMessage) {
        Context context = AdStandIns.appContext();
        Object service = context != null ? context.getSystemService(serviceName) : null;
        if (service == null) {
            throw new NullPointerException(nullMessage);
        }
        return service;
    }
}
