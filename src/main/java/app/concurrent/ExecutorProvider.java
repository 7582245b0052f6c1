/*
 * Separates where work runs: a main-thread executor and a worker executor, with a coroutine
 * dispatcher and a submit helper derived from the worker by default.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import workers.ExecutorWrapper;

public interface ExecutorProvider {

    @NonNull
    ThreadExecutorProvider.MainThreadExecutor getMainExecutor();

    @NonNull
    default CoroutineDispatcher getDispatcher() {
        // This default wraps the current worker executor anew on each call; ThreadExecutorProvider
        // returns a cached one.
        return ExecutorsKt.from(getWorkerExecutor());
    }

    @NonNull
    ExecutorWrapper getWorkerExecutor();

    default void executeOnWorker(@NonNull Runnable runnable) {
        getWorkerExecutor().execute(runnable);
    }
}
