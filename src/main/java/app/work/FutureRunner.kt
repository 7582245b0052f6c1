package app.work

import androidx.concurrent.futures.DirectExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FutureRunner(val executor: Executor, val function: () -> kotlin.Any?) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<kotlin.Any?> {
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<kotlin.Any?>): Any {
        // The same flag is handed to the cancel listener and to the task, so a cancellation made
        // before or during the run can be seen by the task.
        val cancelled = AtomicBoolean(false)
        val cancelListener = com.applovin.impl.adview.v_2(cancelled, 8)
        // Once the completer is done, no listener is attached and a cancellation cannot set the flag.
        completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
        val task = com.applovin.impl.adview.w_2(cancelled, completer, function)
        this.executor.execute(task)
        return kotlin.Unit
    }
}
