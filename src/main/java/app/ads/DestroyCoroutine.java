/*
 * Coroutine body that calls destroy on one AdLoaderWrapper when the coroutine runs. The body never
 * suspends, so destroy runs at once on whatever dispatcher launched it, and the result is Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that destroys the given [AdLoaderWrapper].
 */
public final class DestroyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdLoaderWrapper provider;

    /**
     * Arity 2 matches the two-argument invoke form used for coroutine lambdas.
     */
    public DestroyCoroutine(AdLoaderWrapper provider, Continuation completion) {
        super(2, completion);
        this.provider = provider;
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        // Each new coroutine gets a fresh copy bound to its continuation and sharing the same
        // provider.
        return new DestroyCoroutine(provider, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        // Builds a fresh instance so that each invocation has its own continuation state.
        return new DestroyCoroutine(provider, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in before destroy runs.
        ResultKt.throwOnFailure(result);
        provider.destroy();
        return Unit.INSTANCE;
    }
}
