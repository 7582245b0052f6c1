// Stand-in for a minified Facebook core class (the SDK utilities, replaced by a stand-in): data processing options and background running.
package com.facebook.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class s_2 {
    /** The single instance. */
    public static final s_2 a = new s_2();

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "facebook-background");
        thread.setDaemon(true);
        return thread;
    });

    private s_2() {
    }

    /** Whether data processing is restricted: no data processing options are set, so it is not. */
    public static boolean s() {
        return false;
    }

    /** Runs the task off the main thread. */
    public static void z(Runnable task) {
        BACKGROUND.execute(task);
    }
}
