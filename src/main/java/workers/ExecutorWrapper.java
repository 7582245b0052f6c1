package workers;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/**
 * The worker executor of {@link app.concurrent.ThreadExecutorProvider}: WorkManager's serial
 * executor over the configured task executor, so the tasks handed to it run one after another,
 * in the order they were given.
 */
public class ExecutorWrapper extends SerialExecutorImpl {

    public ExecutorWrapper(@NonNull Executor executor) {
        super(executor);
    }
}
