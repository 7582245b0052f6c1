/*
 * Coroutine body that calls onLoaded on one NativeAdController when the coroutine runs.
 * TradPlusNativeListener launches it on GlobalScope after a native load, so onLoaded runs on the
 * coroutine's thread rather than inside the TradPlus callback. The body never suspends and returns
 * Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls [NativeAdController.onLoaded] on the given controller.
 *
 * @param listener The [NativeAdController] to notify.
 */
public final class ListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAdController listener;

    public ListenerCoroutine(NativeAdController listener, Continuation completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        // Each new coroutine gets a fresh copy bound to its continuation and sharing the same
        // controller.
        return new ListenerCoroutine(listener, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        // Builds a fresh instance so each invocation has its own continuation state.
        return new ListenerCoroutine(listener, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in, so onLoaded is then never called.
        ResultKt.throwOnFailure(result);
        listener.onLoaded();
        return Unit.INSTANCE;
    }
}
