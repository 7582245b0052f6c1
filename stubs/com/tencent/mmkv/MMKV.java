// Stand-in for Tencent MMKV (served, but its native library can't load under Robolectric): each store is a SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each ID maps to a private SharedPreferences file. Unlike MMKV, reading a key as a different type
 * from the one it was written with throws ClassCastException. The path returned by initialize
 * names a directory this stub never creates.
 */
public class MMKV {
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        // Always true, because apply() writes in the background and reports no failure, whereas
        // MMKV returns whether the write succeeded.
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean encode(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public double decodeDouble(String key) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : 0.0;
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
