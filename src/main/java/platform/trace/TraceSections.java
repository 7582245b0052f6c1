/*
 * Static wrappers over android.os.Trace; an async section is identified by its name and integer
 * cookie, so begin and end must be called with the same pair.
 */
package platform.trace;

import android.os.Trace;

import androidx.annotation.NonNull;

public final class TraceSections {
    public static void beginAsyncSection(int i, @NonNull String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncSection(int i, @NonNull String str) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
