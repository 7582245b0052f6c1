/*
 * Kotlin suspend lambda that destroys one AdController when run in a coroutine. create and invoke
 * build a fresh instance bound to the same controller for each start, and invokeSuspend performs
 * the destroy and completes with Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestroyAdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdController ad;

    public DestroyAdJob(AdController controller, Continuation completion) {
        // Arity 2 matches the Function2 form that coroutine builders call with a scope and a
        // continuation.
        super(2, completion);
        this.ad = controller;
    }

    @Override
    public final Continuation create(Object result, Continuation cont) {
        return new DestroyAdJob(ad, cont);
    }

    @Override
    public final Object invoke(Object coro, Object cont) {
        Continuation completion = (Continuation) cont;
        return new DestroyAdJob(ad, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // ResultKt.throwOnFailure is called on the resume result before destroy, ahead of any side effect.
        ResultKt.throwOnFailure(result);
        ad.destroy();
        return Unit.INSTANCE;
    }
}
