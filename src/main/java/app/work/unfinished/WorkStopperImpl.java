package app.work.unfinished;

import androidx.work.WorkerParameters;

import com.applovin.impl.w9_2;

import org.jetbrains.annotations.NotNull;

import app.concurrent.ExecutorProvider;
import workutils.StopWorkTask;

/**
 * Both start and stop hand a task to the task executor's worker instead of calling the processor
 * directly.
 */
public final class WorkStopperImpl implements WorkStopper {
    @NotNull
    public final WorkProcessor processor;
    @NotNull
    public final ExecutorProvider taskExecutor;

    public WorkStopperImpl(@NotNull WorkProcessor processor, @NotNull ExecutorProvider executorProvider) {
        this.processor = processor;
        this.taskExecutor = executorProvider;
    }

    @Override
    public final void stopWithReason(@NotNull WorkToken token, int reason) {
        StopWorkTask stopTask = new StopWorkTask(this.processor, token, false, reason);
        this.taskExecutor.executeOnWorker(stopTask);
    }

    public final void startWork(@NotNull WorkToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        w9_2 startTask = new w9_2(this, token, runtimeExtras, 3);
        this.taskExecutor.executeOnWorker(startTask);
    }
}
