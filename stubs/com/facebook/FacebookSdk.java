// Stand-in for Facebook SDK's FacebookSdk (Facebook core, replaced by a stand-in): keeps the application context, app id and settings; contacts no server.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
        e_2.autoInitEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        e_2.loggingBehaviors.add(behavior);
    }

    /** Keeps the application context and the app id from the manifest, then reports the SDK initialized. */
    public static void sdkInitialize(Context context, InitializeCallback callback) {
        e_2.initialize(context);
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public interface InitializeCallback {
        void onInitialized();
    }
}
