/*
 * Shared executors: a pool sized from the CPU count for one-off tasks, and a single-threaded
 * scheduler, both created once when the class loads.
 */
package app.tracking2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    public static final ThreadPoolExecutor executor;
    public static final ScheduledExecutorService scheduler;

    static {
        int cpu = Runtime.getRuntime().availableProcessors();
        // The queue is unbounded, so the pool never grows past cpu+1 threads.
        // allowCoreThreadTimeOut lets even core threads end after one idle second.
        executor = new ThreadPoolExecutor(cpu + 1, cpu * 2 + 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);

        scheduler = Executors.newSingleThreadScheduledExecutor();

    }

    /**
     * If submission fails, for example after shutdown, the task runs on the calling thread and
     * null is returned. A null result therefore does not mean the task was skipped.
     */
    public static Future submit(Runnable runnable) {
        try {
            ExecutorService service = executor;
            Future future = null;
            try {
                future = service.submit(runnable);
            } catch (Throwable ignored) {
            }
            if (future == null) {
                runnable.run();
                return null;
            } else {
                return future;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
