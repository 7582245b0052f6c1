/*
 * Holds one day in milliseconds, 86,400,000.
 */
package app.work.unfinished;

import java.util.concurrent.TimeUnit;

public final class WorkRetentionConstants {
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
