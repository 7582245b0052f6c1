/*
 * Keeps the resume state for BidSession.createAd. invokeSuspend stores the incoming result, sets
 * the sign bit of label and calls createAd again with this frame, so the function continues from
 * its saved point.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for BidSession.createAd.
 */
public final class ChainContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final BidSession outer;
    public BidSession owner;

    public ChainContinuation(BidSession outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result  = result;
        this.label  |= Integer.MIN_VALUE;
        return outer.createAd(this);
    }
}
