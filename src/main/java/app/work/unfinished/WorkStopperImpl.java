package app.work.unfinished;

import androidx.work.WorkerParameters;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.utils.StopWorkRunnable;

import org.jetbrains.annotations.NotNull;

import app.concurrent.ExecutorProvider;

/**
 * Posts start and stop requests for work tokens to the worker executor instead of running them on
 * the caller's thread.
 */
public final class WorkStopperImpl implements WorkStopper {
    @NotNull
    public final Processor processor;
    @NotNull
    public final ExecutorProvider taskExecutor;

    public WorkStopperImpl(@NotNull Processor processor, @NotNull ExecutorProvider executorProvider) {
        this.processor = processor;
        this.taskExecutor = executorProvider;
    }

    @Override
    public final void stopWithReason(@NotNull StartStopToken token, int reason) {
        // Wraps the token and reason in a stop task with its boolean argument set to false, so the
        // processor sees this reason when the task runs.
        StopWorkRunnable stopTask = new StopWorkRunnable(this.processor, token, false, reason);
        // Returns at once; the processor acts later, on a worker thread.
        this.taskExecutor.executeOnWorker(stopTask);
    }

    /**
     * Like stop, this is asynchronous: the processor starts the work after the call returns, using
     * the given runtime extras.
     */
    public final void startWork(@NotNull StartStopToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        Runnable startTask = () -> this.processor.startWork(token, runtimeExtras);
        this.taskExecutor.executeOnWorker(startTask);
    }
}
