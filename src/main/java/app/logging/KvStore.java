/*
 * Static facade over the default MMKV store that never throws. Every getter and setter first
 * rejects a null or empty key, then gets the shared store through getInstance, and turns any
 * exception into the default value or false. Numeric setters take the value before the key, while
 * putBoolean and putString take the key first. The last helpers build on these methods, except
 * getPreferencesByName, which reads a SharedPreferences file instead.
 */
package app.logging;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class KvStore {

    /**
     * Set lazily by getInstance; it stays null until MMKV.defaultMMKV succeeds.
     */
    public static MMKV instance;
    /**
     * Holds no state, since every member is static.
     */
    @NotNull
    public static final KvStore INSTANCE = new KvStore();

    public static boolean getBoolean(String key, boolean defaultValue) {
        // TextUtils.isEmpty treats null and "" alike, so both return the default without touching
        // MMKV.
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                // A null store or a thrown error falls through to the default below.
                if (kv != null) return kv.decodeBool(key, defaultValue);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * There is no default parameter: an empty key, a missing store or an exception all give 0.0.
     */
    public static double getDouble(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.decodeDouble(key);
            } catch (Throwable ignored) {
            }
        }
        return 0.0;
    }

    @NotNull
    public static String getStringOrEmpty(String key) {
        // Never returns null: the decode default is "", and a null decode result is also mapped to
        // "".
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) {
                    String result = kv.decodeString(key, "");
                    return result != null ? result : "";
                }
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    /**
     * A stored value is returned as is. A null decode result becomes "", not defaultValue. An
     * empty key, a missing store or an exception return defaultValue itself, which may be null.
     */
    public static String getString(String key, String defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) {
                    String result = kv.decodeString(key, defaultValue);
                    return result != null ? result : "";
                }
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public static float getFloat(String key, float defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.decodeFloat(key, defaultValue);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * The value comes first and the key second, the reverse of putBoolean and putString.
     */
    public static boolean putFloat(float value, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static int getInt(String key, int defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.decodeInt(key, defaultValue);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.decodeLong(key, defaultValue);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Double-checked lazy initialization under the class lock. If defaultMMKV throws, instance
     * stays null, the caller's catch returns its default, and the next call tries again.
     */
    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (KvStore.class) {
                if (instance == null) {
                    instance = MMKV.defaultMMKV();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return instance;
    }

    /**
     * The key comes first here, unlike the numeric setters.
     */
    public static boolean putBoolean(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static boolean putDouble(double value, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static boolean putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /**
     * The value comes before the key; putIntMmap delegates here.
     */
    public static boolean putInt(int value, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /**
     * The value comes before the key; saveTimestamp and InstallTimeHelper store epoch milliseconds
     * through this method.
     */
    public static boolean putLong(long value, String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV kv = getInstance();
                if (kv != null) return kv.encode(key, value);
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    /** The stored string, empty when there is none. */
    @NotNull
    public static String getString(String key) {
        String value = getString(key, "");
        return value != null ? value : "";
    }

    /** Stores the current time under key (e.g. when a guide or a sync last happened). */
    public static boolean saveTimestamp(String key) {
        // Returns putLong's result, so an empty key or an unavailable store gives false and stores
        // nothing.
        return putLong(System.currentTimeMillis(), key);
    }

    /** Stores the time a one-time guide was shown under key. */
    public static boolean markShown(String key) {
        return saveTimestamp(key);
    }

    /**
     * Identical to putInt, with the same value-then-key order.
     */
    public static boolean putIntMmap(int value, String key) {
        return putInt(value, key);
    }

    /** Plain SharedPreferences file of that name (data written outside MMKV, e.g. deep links). */
    public static android.content.SharedPreferences getPreferencesByName(String name) {
        // Bypasses MMKV, so a key stored here and the same key in MMKV are separate values.
        return com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(name, android.content.Context.MODE_PRIVATE);
    }
}
