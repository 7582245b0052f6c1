package app.ads;

import org.jetbrains.annotations.NotNull;

import app.ads.continuation.ContinuationFrame;
import app.ads.sync.SuspendLock;

/**
 * Suspend frame for LoadQueue.loadLocked, holding its locals and the resume label between
 * suspensions.
 */
public final class SplashContinuation extends ContinuationFrame {
    public LoadQueue holder;
    public String key;
    public int label;
    public Object result;
    public final LoadQueue this$0;
    public SuspendLock mutex;

    public SplashContinuation(LoadQueue loadQueue, ContinuationFrame continuation) {
        super(continuation);
        this.this$0 = loadQueue;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The key is passed as null because the real state is read back from this frame on
        // resumption.
        return LoadQueue.loadLocked(this.this$0, null, this);
    }
}
