package app.exception;

import app.coroutine.DisposableHandle;
import app.coroutine.ScheduledRunnable;

/**
 * Disposing withdraws the scheduled task from the host's handler so it no longer runs if it is
 * still pending.
 */
public final class CallbackCanceller implements DisposableHandle {
    public final HandlerDispatcher host;
    public final ScheduledRunnable task;

    public CallbackCanceller(HandlerDispatcher host, ScheduledRunnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}
