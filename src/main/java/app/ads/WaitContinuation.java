/*
 * Saves progress for a suspended AdCache2.loadFirstReady call. invokeSuspend stores the resumed
 * result and re-enters loadFirstReady with the owner cache and this continuation.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class WaitContinuation extends ContinuationImpl {

    public final AdCache2 owner;

    public Object result;
    public int label;

    public WaitContinuation(AdCache2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= 0x80000000;
        return AdCache2.loadFirstReady(owner, this);
    }
}
