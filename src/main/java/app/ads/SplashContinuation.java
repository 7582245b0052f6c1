/*
 * Holds the suspended state of LoadQueue.loadLocked: saved locals (holder, key, mutex), the resume
 * label and the last result. On resumption it re-enters loadLocked, passing itself and null as the
 * second argument.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SplashContinuation extends ContinuationImpl {
    public LoadQueue holder;
    public String key;
    public int label;
    public Object result;
    public final LoadQueue this$0;
    public Mutex mutex;

    public SplashContinuation(LoadQueue loadQueue, Continuation continuation) {
        super(continuation);
        this.this$0 = loadQueue;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return LoadQueue.loadLocked(this.this$0, null, this);
    }
}
