/*
 * Passes the outcome of a finished Deferred to a CallbackToFutureAdapter completer. No throwable
 * sets the completed value, a CancellationException cancels the future, and any other throwable
 * fails it.
 */
package welsator

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

class CancelHandler(
    val completer: Completer<Any?>,
    val source: Deferred<*>,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        if (th == null) {
            completer.set(source.getCompleted())
        } else if (th is CancellationException) {
            completer.setCancelled()
        } else {
            completer.setException(th)
        }
    }
}
