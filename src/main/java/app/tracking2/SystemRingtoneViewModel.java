/*
 * An EventSource that stays due until a successful send has been recorded in Prefs. Its payload is
 * a JSON array of three records tagged register, install and launch, each with the common fields
 * added, and a successful send stores two timestamps so that isDue turns false. The volatile
 * recorded flag caches a positive check so later calls skip Prefs.
 */
package app.tracking2;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.storage.Prefs;
import storage.TimeSource;

public final class SystemRingtoneViewModel extends EventSource {
    public static volatile boolean recorded;

    public static boolean isInstallRecorded() {
        // Only a true value short-circuits, so while nothing is recorded every call reads Prefs
        // again.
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
    public com.google.gson.JsonElement buildPayload(Context c) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        try {
            com.google.gson.JsonObject o1 = new com.google.gson.JsonObject();
            o1.addProperty("nanx", "register");
            o1.addProperty("g5yh", -1L);
            addCommonFields(o1, TimeSource.now());
            a.add(o1);
            com.google.gson.JsonObject o2 = new com.google.gson.JsonObject();
            o2.addProperty("nanx", "install");
            long t = 0L;
            try {
                PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                // The first install time in milliseconds; 0 is sent if the package lookup fails.
                t = pi.firstInstallTime;
            } catch (Throwable ignored) {
            }
            o2.addProperty("fm1o", t);
            addCommonFields(o2, TimeSource.now());
            a.add(o2);
            com.google.gson.JsonObject o3 = new com.google.gson.JsonObject();
            o3.addProperty("nanx", "launch");
            addCommonFields(o3, TimeSource.now());
            a.add(o3);
        } catch (Throwable ignored) {
        }
        // If building fails partway, the records added so far are still returned.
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
        // A failed send leaves Prefs unchanged, so the source stays due.
        if (success) {
            Prefs.putLong("B9GDS7j0e", System.currentTimeMillis());
            Prefs.putLong("vH_WW07q", TimeSource.now());
        }
    }
}
