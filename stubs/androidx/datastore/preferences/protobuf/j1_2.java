// Stand-in for a shrinker-merged helper placed in datastore's protobuf package (no artifact has it): a shared Gson slot, the call-timer text, and the SNTP client's clock object.
package androidx.datastore.preferences.protobuf;

import android.text.format.DateUtils;

import com.google.gson.Gson;

public final class j1_2 {
    /** Lazily filled by the upload manager and shared afterwards. */
    public static Gson a;

    /** Elapsed call time as "MM:SS", or "H:MM:SS" from one hour on. */
    public static String e(int seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }
}
