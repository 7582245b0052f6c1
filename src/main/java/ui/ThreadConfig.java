package ui;

import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.ads.dispatch.TaskRunnable;

/**
 * Makes named background threads that run at {@link #priority} and, when given, under
 * {@link #threadPolicy}; each thread's work goes through TaskRunnable kind 5, which applies both
 * before it runs.
 */
public final class ThreadConfig implements ThreadFactory {
    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    private final AtomicLong count = new AtomicLong();
    public final String prefix;
    public final int priority;
    @Nullable
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(@NonNull String prefix, int priority, @Nullable StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread thread = DEFAULT.newThread(new TaskRunnable(5, this, runnable));
        thread.setName(prefix + " Thread #" + count.getAndIncrement());
        return thread;
    }
}
