// Stand-in for a minified class of the AnyThink SDK (core.common.d.t_2) (TopOn/AnyThink SDK, not served): the SDK's global state (context, app id and key).
package com.anythink.core.common.d;

import android.content.Context;

import standin.AdStandIns;

public class t_2 {
    private static final t_2 INSTANCE = new t_2();
    private String appId = "";
    private String appKey = "";

    public static t_2 b() {
        return INSTANCE;
    }

    public synchronized void init(String appId, String appKey) {
        this.appId = appId != null ? appId : "";
        this.appKey = appKey != null ? appKey : "";
    }

    /** The application context. */
    public Context g() {
        return AdStandIns.appContext();
    }

    /** The app id given to ATSDK.init. */
    public synchronized String p() {
        return appId;
    }

    /** The app key given to ATSDK.init. */
    public synchronized String r() {
        return appKey;
    }
}
