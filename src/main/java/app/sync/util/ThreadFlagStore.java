/*
 * Process-wide Boolean flags keyed by Long ids, in a static HashMap without locking.
 */
package app.sync.util;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ThreadFlagStore {
    @NotNull
    public static final HashMap<Long, Boolean> flags = new HashMap<>();
}
