/*
 * Keeps the state of a suspended LoadQueue.pruneActive call across suspension. invokeSuspend
 * records the resumed value and calls pruneActive again with this continuation, so the saved
 * mutex, loader and request carry over.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import org.jetbrains.annotations.NotNull;

public final class FetchContinuation2 extends ContinuationImpl {

    public final LoadQueue owner;

    public Mutex adCache;
    public LoadQueue loader;
    public BaseAdController request;

    public Object result;
    public int label;

    public FetchContinuation2(LoadQueue owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        return owner.pruneActive(this);
    }
}
