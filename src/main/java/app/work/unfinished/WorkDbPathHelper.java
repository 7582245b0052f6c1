/*
 * Holds the three SQLite sidecar file suffixes and a prefixed logger tag.
 */
package app.work.unfinished;

import org.jetbrains.annotations.NotNull;

import androidx.work.Logger;

public final class WorkDbPathHelper {
    @NotNull
    public static final String[] SIDECAR_SUFFIXES = {"-journal", "-shm", "-wal"};
    @NotNull
    public static final String TAG = Logger.tagWithPrefix("WrkDbPathHelper");
}
