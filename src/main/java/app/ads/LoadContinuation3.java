/*
 * Saves the progress of a suspended AdCache2.createAd call. invokeSuspend stores the resumed
 * response and calls createAd again with this continuation, so the call continues from its saved
 * label instead of starting over.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class LoadContinuation3 extends ContinuationImpl {

    public final AdCache2 owner;

    public AdCache2 adState;
    public Object response;
    public int label;

    public LoadContinuation3(AdCache2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object response) {
        this.response = response;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        return owner.createAd(this);
    }
}
