package app.concurrent;

import androidx.annotation.NonNull;

import dispatch.Dispatcher;
import dispatch.ExecutorDispatchers;

import workers.ExecutorWrapper;

/**
 * Supplies the main-thread and worker executors the app uses.
 */
public interface ExecutorProvider {

    @NonNull
    ThreadExecutorProvider.MainThreadExecutor getMainExecutor();

    @NonNull
    default Dispatcher getDispatcher() {
        return ExecutorDispatchers.from(getWorkerExecutor());
    }

    @NonNull
    ExecutorWrapper getWorkerExecutor();

    default void executeOnWorker(@NonNull Runnable runnable) {
        getWorkerExecutor().execute(runnable);
    }
}
