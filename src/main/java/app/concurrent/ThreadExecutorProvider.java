/*
 * Builds every executor once in the constructor from a caller-supplied ExecutorService and then
 * returns the same instances from its getters. The main executor posts to a Handler bound to the
 * main looper. The worker executor and the coroutine dispatcher both wrap the given service, so
 * coroutines on the dispatcher share its threads.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import workers.ExecutorWrapper;

// Provides a main-thread executor and a worker executor with its dispatcher.
public final class ThreadExecutorProvider implements ExecutorProvider {

    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler;
    public final ExecutorWrapper workerExecutor;
    public final CoroutineDispatcher dispatcher;


    public ThreadExecutorProvider(@NonNull ExecutorService sourceExecutor) {
        // Assigned first, because MainThreadExecutor reads it through the provider on every
        // execute.
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new MainThreadExecutor(this);
        workerExecutor = new ExecutorWrapper(sourceExecutor);
        // Caching the dispatcher here means getDispatcher returns one instance instead of the
        // interface default, which builds a new one per call.
        dispatcher = ExecutorsKt.from(workerExecutor);
    }

    @Override
    @NonNull
    public final MainThreadExecutor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    @NonNull
    public final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    @NonNull
    public final ExecutorWrapper getWorkerExecutor() {
        return workerExecutor;
    }

    // Runs tasks on the main thread.
    public static final class MainThreadExecutor implements Executor {
        public final ThreadExecutorProvider provider;

        public MainThreadExecutor(ThreadExecutorProvider provider) {
            this.provider = provider;
        }

        @Override
        public final void execute(@NonNull Runnable runnable) {
            // post queues the runnable, so it runs later on the main thread even when execute is
            // called from the main thread itself.
            provider.mainHandler.post(runnable);
        }
    }
}
