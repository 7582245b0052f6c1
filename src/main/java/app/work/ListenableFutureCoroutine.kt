package app.work

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

suspend fun ListenableFutureCoroutine(receiver: CoroutineScope, block: suspend CoroutineScope.() -> kotlin.Any?, completer: w.b_2.a_2<kotlin.Any?>) {
    try {
        completer.a(receiver.block())
    } catch (cancelled: CancellationException) {
        // The completer's references are cleared only when the cancel call succeeds.
        completer.d = true
        val future = completer.b
        if (future != null && future.u.cancel(true)) {
            completer.a = null
            completer.b = null
            completer.c = null
        }
    } catch (th: Throwable) {
        // Any other failure goes to the completer instead of being thrown to the caller.
        completer.b(th)
    }
}
