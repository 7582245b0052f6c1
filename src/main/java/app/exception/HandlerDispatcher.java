package app.exception;

import android.os.Handler;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;

/**
 * A coroutine dispatcher over an Android {@link Handler}: every dispatched block is posted to the
 * handler's thread. Delayed resumes and timeouts are posted with a delay; the timeout's handle
 * ({@link CallbackCanceller}) withdraws the post when disposed.
 */
public final class HandlerDispatcher extends CoroutineDispatcher {
    @NonNull
    public final Handler handler;

    public HandlerDispatcher(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(@NonNull CoroutineContext context, @NonNull Runnable block) {
        handler.post(block);
    }

    /** Resumes [continuation] on this dispatcher's thread once [timeMillis] have passed. */
    public void scheduleResumeAfterDelay(long timeMillis, @NonNull CancellableContinuation<? super Unit> continuation) {
        handler.postDelayed(new DispatchRunnable(0, continuation, this), timeMillis);
    }

    /** Runs [block] on this dispatcher's thread after [timeMillis]; disposing the handle cancels it. */
    @NonNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NonNull Runnable block) {
        handler.postDelayed(block, timeMillis);
        return new CallbackCanceller(this, block);
    }

    @NonNull
    @Override
    public String toString() {
        return "HandlerDispatcher(" + handler + ")";
    }
}
