package app.tracking2;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.storage.Prefs;
import app.storage.TimeSource;

public final class SystemRingtoneViewModel extends EventSource {
    public static volatile boolean recorded;

    /**
     * Caches only a positive result. While nothing is stored, every call rereads Prefs, so a later
     * successful onSent is seen without resetting the flag.
     */
    public static boolean isInstallRecorded() {
        if (recorded) {
            return true;
        }
        long ns = Prefs.getLong("B9GDS7j0e", 0L);
        boolean b = ns > 0;
        recorded = b;
        return b;
    }

    @Override
    public boolean isDue() {
        return !isInstallRecorded();
    }

    @Override
    public com.google.gson.h_2 buildPayload(Context c) {
        com.google.gson.f_2 a = new com.google.gson.f_2();
        try {
            com.google.gson.j_2 o1 = new com.google.gson.j_2();
            o1.f("nanx", "register");
            o1.e(-1L, "g5yh");
            addCommonFields(o1, TimeSource.now());
            a.d(o1);
            com.google.gson.j_2 o2 = new com.google.gson.j_2();
            o2.f("nanx", "install");
            long t = 0L;
            // If the package lookup fails, the install record carries 0 as its time.
            try {
                PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                t = pi.firstInstallTime;
            } catch (Throwable ignored) {
            }
            o2.e(t, "fm1o");
            addCommonFields(o2, TimeSource.now());
            a.d(o2);
            com.google.gson.j_2 o3 = new com.google.gson.j_2();
            o3.f("nanx", "launch");
            addCommonFields(o3, TimeSource.now());
            a.d(o3);
        } catch (Throwable ignored) {
        }
        return a;
    }

    @Override
    public String getId() {
        return "ARAYvnOr";
    }

    @Override
    public int getPriority() {
        return 1000;
    }

    @Override
    public void onSent(boolean success) {
        // Only a successful send marks the install as recorded, so isDue stays true and the
        // records are rebuilt after a failed send.
        if (success) {
            Prefs.putLong("B9GDS7j0e", System.currentTimeMillis());
            Prefs.putLong("vH_WW07q", TimeSource.now());
        }
    }
}
