package com.obvavo.contact.elbelio;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test set-up (robolectric.properties): on a device the manifest's content providers start before
 * Application.onCreate, Robolectric starts them only when first asked. utilcode's provider (UtilsFileProvider in the
 * manifest) gives utilcode the app there, before any background thread asks utilcode for it (the network
 * interceptor does); here that is done as Application.onCreate begins, which MyApp.onCreate calls first.
 * Also: once the manifest's application has meta-data, Robolectric leaves its process name empty, where a device
 * gives the package name; WorkManager runs work only in the app's default process, which it tells by that name.
 */
@Implements(Application.class)
public class ShadowProviderStartApplication extends ShadowApplication {
    @RealObject
    private Application app;

    @Implementation
    protected void onCreate() {
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        Utils.init(app);
    }
}
