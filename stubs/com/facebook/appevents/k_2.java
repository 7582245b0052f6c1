// Stand-in for a minified Facebook core class (the app events device id, replaced by a stand-in): an anonymous id kept per install.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class k_2 {
    private k_2() {
    }

    /** The anonymous id of this install, made on first use and kept in preferences. */
    public static synchronized String a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = preferences.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
