package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The event tracker's own key-value file (apart from the app's KvStore): session times, ids,
 * one-shot flags and the tracker's settings. Keys come first in the put methods.
 */
public class KeyValueStore {
    private static final String FILE = "tracker_kv";
    private static volatile SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) init(Utils.getApp());
        return prefs;
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** A one-shot flag: false until {@link #setFlag} has been called for the key. */
    public static boolean getFlag(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setFlag(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }

    /** The int values of the same file (value first, then key). */
    public static Store getStore() {
        return Store.INSTANCE;
    }

    public static Store store() {
        return Store.INSTANCE;
    }

    public static final class Store {
        static final Store INSTANCE = new Store();

        public int getInt(int defaultValue, String key) {
            return prefs().getInt(key, defaultValue);
        }

        public void putInt(int value, String key) {
            prefs().edit().putInt(key, value).apply();
        }
    }
}
