/*
 * Continuation state for AbstractAdLoader.runRefresh. It keeps the result and label between
 * suspensions and, when resumed, calls runRefresh again with itself so the suspend function
 * continues where it stopped.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class LoadContinuation2 extends ContinuationImpl {
    public AbstractAdLoader state;
    public Object result;
    public int label;
    public final AbstractAdLoader owner;

    public LoadContinuation2(AbstractAdLoader abstractAdLoader, Continuation continuation) {
        super(continuation);
        this.owner = abstractAdLoader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Every resumption passes false as the refresh flag.
        return AbstractAdLoader.runRefresh(this.owner, false, this);
    }
}
