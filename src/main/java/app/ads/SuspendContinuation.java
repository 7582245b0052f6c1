/*
 * Continuation state for LoadQueue.createAd. It holds the resume result, a state label and a spare
 * LoadQueue reference, and when resumed it re-enters createAd with itself.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class SuspendContinuation extends ContinuationImpl {

    public LoadQueue coordinator;

    public final LoadQueue loader;

    public Object result;

    public int labelState;

    public SuspendContinuation(LoadQueue loadQueue, Continuation completion) {
        super(completion);
        this.loader = loadQueue;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit marks the state as resumed before createAd is re-entered with this
        // same object.
        this.labelState |= Integer.MIN_VALUE;
        return this.loader.createAd(this);
    }
}
