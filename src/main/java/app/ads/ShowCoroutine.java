/*
 * Coroutine body that calls refresh(true) on the session's loader; BiddingCallback.onAdShown
 * launches it on the main dispatcher. It has no suspension point, so a single invokeSuspend call
 * completes it with Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine that makes the session's loader refresh */
public final class ShowCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final BidSession owner;

    public ShowCoroutine(BidSession obj,
            Continuation completion) {
        super(2, completion);
        this.owner = obj;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation completion) {
        return new ShowCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        CoroutineScope p1 = (CoroutineScope) param1;
        Continuation p2 = (Continuation) param2;
        // Builds a fresh instance for the continuation and runs it at once; the scope argument is
        // not used.
        return new ShowCoroutine(this.owner, p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the refresh runs.
        ResultKt.throwOnFailure(result);
        AbstractAdLoader localBidSession = this.owner.loader;
        localBidSession.refresh(true);
        return Unit.INSTANCE;
    }
}
