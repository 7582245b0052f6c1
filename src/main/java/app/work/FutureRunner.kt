/*
 * Adapts a plain function to CallbackToFutureAdapter: attachCompleter submits the function to
 * executor and completes the future with its result or its thrown error.
 */
package app.work

import androidx.concurrent.futures.DirectExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FutureRunner(val executor: Executor, val function: () -> kotlin.Any?) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<kotlin.Any?> {
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<kotlin.Any?>): Any {
        val cancelled = AtomicBoolean(false)
        val cancelListener = Runnable { cancelled.set(true) }
        // Once the completer is done, no listener is attached and a cancellation cannot set the flag.
        completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
        // Cancellation is checked only before the function starts. A call already running is not
        // interrupted, and its result lands on a completer that is already cancelled.
        val task = Runnable { if (!cancelled.get()) try { completer.set(function()) } catch (t: Throwable) { completer.setException(t) } }
        this.executor.execute(task)
        // The returned object serves as the future's debug tag.
        return kotlin.Unit
    }
}
