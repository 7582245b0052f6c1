/*
 * Lets a coroutine dispose of a task posted to a HandlerDispatcher by removing that Runnable from
 * the dispatcher's handler.
 */
package app.exception;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackCanceller implements DisposableHandle {
    public final HandlerDispatcher host;
    public final Runnable task;

    public CallbackCanceller(HandlerDispatcher host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}
