/*
 * A suspend lambda that calls refresh(true) on the config of the LoadQueue it captured. invoke
 * ignores its first argument, builds a fresh instance around the given continuation and runs it at
 * once. The body never suspends.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkAdReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadQueue adManager;

    public MarkAdReadyCoroutine(LoadQueue adManager, Continuation continuation) {
        super(2, continuation);
        this.adManager = adManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MarkAdReadyCoroutine(adManager, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new MarkAdReadyCoroutine(adManager, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before refresh runs.
        ResultKt.throwOnFailure(result);
        adManager.config.refresh(true);
        return Unit.INSTANCE;
    }
}
