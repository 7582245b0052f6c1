// Stand-in for a minified Facebook core class (the SDK's settings holder, replaced by a stand-in): the application context, app id, domain and logging settings.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class e_2 {
    /** The single instance. */
    public static final e_2 a = new e_2();
    /** The domain Graph requests would go to. */
    public static final String n = "facebook.com";
    /** The Graph request maker; requests are built through {@link f_2.c_2}. */
    public static final Object o = new Object();

    static volatile boolean autoInitEnabled;
    static final Set<Object> loggingBehaviors = new CopyOnWriteArraySet<>();
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private e_2() {
    }

    static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationContext = app;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object id = metaData == null ? null : metaData.get("com.facebook.sdk.ApplicationId");
            applicationId = id == null ? null : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    /** The application context; the SDK must have been initialized. */
    public static Context a() {
        Context context = applicationContext;
        if (context == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }

    /** The app id from the manifest's com.facebook.sdk.ApplicationId entry; null when absent. */
    public static String b() {
        return applicationId;
    }

    /** Whether event and data usage is limited: it is not. */
    public static boolean e(Context context) {
        return false;
    }

    /** Whether the given logging behaviour was added. */
    public static boolean g(Object behavior) {
        return loggingBehaviors.contains(behavior);
    }

    static boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
