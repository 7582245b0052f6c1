/*
 * Runs block in receiver and settles the completer with the outcome.
 */
package app.work

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

suspend fun ListenableFutureCoroutine(receiver: CoroutineScope, block: suspend CoroutineScope.() -> kotlin.Any?, completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<kotlin.Any?>) {
    try {
        // Cancellation is caught before Throwable, so it cancels the future instead of failing it.
        completer.set(receiver.block())
    } catch (cancelled: CancellationException) {
        // setCancelled clears the completer's references only when the cancel succeeds.
        completer.setCancelled()
    } catch (th: Throwable) {
        completer.setException(th)
    }
}
