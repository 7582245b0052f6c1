/*
 * Static helpers for device description strings, random delays and strings, MD5 hex digests and
 * calendar-day comparison in the configured time zone. Device info and name are computed once and
 * cached in static fields, and the random generator is shared and seeded from the clock when the
 * class loads.
 */
package app.tracking2;

import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;

public final class NetworkUtil {
    public static final Random random = new Random(System.currentTimeMillis());
    public static String cachedValue;
    public static String deviceName;
    /** The lower-case brand, filled on first use. */
    public static String brand;

    /** Manufacturer, model and Android release, e.g. "Google|Pixel 7|14"; computed once. */
    public static String getDeviceInfo() {
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
        }
        return cachedValue;
    }

    /**
     * Phase 1 gives 0 to 179 whole seconds and phase 2 gives 0 to 29, in milliseconds; for
     * example, nextInt returning 42 in phase 1 yields 42000. Any other phase, including 0 from
     * getNightPhase, gives no delay.
     */
    public static int randomDelayMillis(int phase) {
        switch (phase) {
            case 1:
                return 1000 * random.nextInt(180);
            case 2:
                return 1000 * random.nextInt(30);
            default:
                return 0;
        }
    }

    public static int dayKey(Calendar cal, long ts) {
        cal.setTimeInMillis(ts);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence the +1) and DAY_OF_MONTH,
        // so month index 2 and day 15 of year Y give Y*10000 + 315.
        return cal.get(1) * 10000 + (cal.get(2) + 1) * 100 + cal.get(5);
    }

    public static String md5Hex(String s) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(s)) return "";
        try {
            return toMd5Hex(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toMd5Hex(byte[] b) {
        String out = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(b);
            if (digest != null && digest.length > 0) {
                final String hex = "0123456789abcdef";
                StringBuilder sb = new StringBuilder();
                for (byte v : digest) {
                    // Each byte gives two lowercase hex characters, high nibble first; masking
                    // after the shift drops sign extension, so byte -1 becomes "ff" and a 16-byte
                    // digest becomes 32 characters.
                    sb.append(hex.charAt((v >> 4) & 0xf));
                    sb.append(hex.charAt(v & 0xf));
                }
                out = sb.toString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Returns "" if the digest could not be computed.
        return out;
    }

    public static boolean isSameDay(long timeA, long timeB) {
        // One calendar serves both stamps, because dayKey sets its time again on each call.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(Settings2.INSTANCE.getTimeZone());
        return dayKey(cal, timeA) == dayKey(cal, timeB);
    }

    public static String randomString(int len) {
        final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Each character is drawn uniformly from 62 digits and letters; a len of 0 or less
            // gives "".
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    public static String getDeviceName() {
        if (TextUtils.isEmpty(deviceName)) {
            String model = Build.MODEL;
            String ret = "";
            if (!TextUtils.isEmpty(model)) {
                String manufacturer = Build.BRAND;
                // Prefixes the brand unless the model already contains it, ignoring case: brand
                // "Foo" with model "X1" gives "Foo X1", while model "foo X1" stays as it is. An
                // empty result is not cached, so it is worked out again on the next call.
                if (!model.toLowerCase().contains(manufacturer.toLowerCase())) {
                    model = manufacturer + " " + model;
                }
                ret = model;
            }
            deviceName = ret;
        }
        return deviceName;
    }

    // Phase: 1 = minutes 0 to 3 after midnight, 2 = first 30 seconds of any other hour, otherwise 0
    public static int getNightPhase() {
        Settings2 s = Settings2.INSTANCE;
        // While settings are enabled the phase is always 0.
        if (s.enabled) return 0;
        Calendar cal = Calendar.getInstance(s.getTimeZone());
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        // Hour 0 with minutes 0 to 3 gives 1, even in its first 30 seconds; in other hours,
        // 14:00:20 gives 2, while 14:00:31 and 14:05:00 give 0.
        if (h == 0) {
            if (m <= 3) return 1;
        } else if (m == 0 && cal.get(Calendar.SECOND) <= 30) {
            return 2;
        }
        return 0;
    }
}
