/*
 * Sends analytics events through Firebase Analytics and supplies the app's first install time. The
 * install time is looked up in three places, in this order: the in-memory cache, then KvStore,
 * then the package manager. Whatever is read is written back to the earlier places.
 */
package app.logging;

import android.os.Bundle;

import com.obvavo.contact.elbelio.MyApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

public final class InstallTimeHelper {
    /**
     * In-memory cache; 0 means it has not been loaded yet.
     */
    public static long installTime;

    public static final void logEvent(@NotNull MyApp myApp, @NotNull String str, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(myApp);
        firebaseAnalytics.a.zzh(str, bundle);
    }

    public static final long getInstallTime(@NotNull MyApp myApp) {
        try {
            long cached = InstallTimeHelper.installTime;
            // The cache is trusted only once it is nonzero, so a zero result would repeat the
            // lookup on every call.
            if (cached != 0L) {
                return cached;
            }
            KvStore.INSTANCE.getClass();
            long stored = KvStore.getLong("fVyudhCCgnlPyTxvcvPBJd", 0L);
            // On first use, nothing is stored yet. The value is read from the package manager,
            // cached, and persisted so later launches reuse it. putLong takes the value before the
            // key.
            if (stored == 0L) {
                KvStore.putLong(InstallTimeHelper.installTime = myApp.getPackageManager()
                                .getPackageInfo(myApp.getPackageName(), 0).firstInstallTime,
                        "fVyudhCCgnlPyTxvcvPBJd");
            } else {
                InstallTimeHelper.installTime = stored;
            }
            return InstallTimeHelper.installTime;
        } catch (Throwable thrown) {
            // getPackageInfo can throw the checked NameNotFoundException; sneakyThrow rethrows it
            // unchanged, without declaring or wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
