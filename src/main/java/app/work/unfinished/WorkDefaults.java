/*
 * Holds one hour in milliseconds, 3,600,000, and a prefixed logger tag.
 */
package app.work.unfinished;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import androidx.work.Logger;

public final class WorkDefaults {
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    @NotNull
    public static final String UNFINISHED_LISTENER_TAG = Logger.tagWithPrefix("UnfinishedWorkListener");
}
