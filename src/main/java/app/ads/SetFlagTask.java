/*
 * A coroutine body that marks the owning session's loader as paused and then finishes without
 * suspending.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdSession2 owner;

    public SetFlagTask(AdSession2 adSession2, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession2;
    }

    /**
     * create and invoke each build a fresh instance for the same owner, so no instance is reused
     * across runs.
     */
    @Override
    public final Continuation create(Object data, Continuation continuation) {
        return new SetFlagTask(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SetFlagTask(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineUtil = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume result before the loader is touched.
        ResultKt.throwOnFailure(result);
        this.owner.loader.paused = true;
        return Unit.INSTANCE;
    }
}
