package storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/** The app's own identity as the event tracker reports it: its context, version code and name. */
public final class AppIdentity {
    private AppIdentity() {
    }

    /** The application context of ctx (ctx itself when it has none). */
    public static Context applicationContext(Context ctx) {
        if (ctx == null) return null;
        Context app = ctx.getApplicationContext();
        return app != null ? app : ctx;
    }

    public static Context resolveContext(Context ctx) {
        return applicationContext(ctx);
    }

    /** The version code; events are stored and sent grouped by it. 0 when unknown. */
    public static int getId(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        if (info == null) return 0;
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }

    /** The version code the tracker compares across runs to notice an update. */
    public static int appId(Context ctx) {
        return getId(ctx);
    }

    /** The version name, "" when unknown. */
    public static String getVersion(Context ctx) {
        PackageInfo info = packageInfo(ctx);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context ctx) {
        try {
            Context app = applicationContext(ctx);
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }
}
