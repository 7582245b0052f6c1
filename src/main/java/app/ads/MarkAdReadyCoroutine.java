package app.ads;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.intrinsics.CoroutineState;
import app.suspending.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that asks the queue's config to refresh with the flag set to true.
 */
public final class MarkAdReadyCoroutine extends SuspendLambda implements Function2 {
    public final LoadQueue adManager;

    public MarkAdReadyCoroutine(LoadQueue adManager, Continuation2 continuation) {
        super(2, continuation);
        this.adManager = adManager;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        return new MarkAdReadyCoroutine(adManager, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for each call instead of reusing this one, so every invocation
        // starts from a clean state.
        return new MarkAdReadyCoroutine(adManager, (Continuation2) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        adManager.config.refresh(true);
        return Unit.INSTANCE;
    }
}
