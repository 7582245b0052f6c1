package app.work

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FutureRunner(val executor: Executor, val function: () -> kotlin.Any?) : w.b_2.c_2<kotlin.Any?> {
    override fun a(completer: w.b_2.a_2<kotlin.Any?>): Any {
        // The same flag is handed to the cancel listener and to the task, so a cancellation made
        // before or during the run can be seen by the task.
        val cancelled = AtomicBoolean(false)
        val cancelListener = com.applovin.impl.adview.v_2(cancelled, 8)
        val future = completer.c
        // With no future, no listener is attached and a cancellation cannot set the flag.
        if (future != null) {
            future.addListener(cancelListener, DirectExecutor.INSTANCE)
        }
        val task = com.applovin.impl.adview.w_2(cancelled, completer, function)
        this.executor.execute(task)
        return kotlin.Unit
    }
}
