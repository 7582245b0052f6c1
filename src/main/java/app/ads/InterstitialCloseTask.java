package app.ads;

import app.coroutine.ResultKt;
import app.coroutine.context.Continuation2;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Single-step coroutine that calls notifyLoaded on the controller once it is dispatched.
 */
public final class InterstitialCloseTask extends SuspendLambda implements Function2 {
    public final InterstitialAdController2 owner;

    public InterstitialCloseTask(InterstitialAdController2 interstitialAdController2, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = interstitialAdController2;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new InterstitialCloseTask(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation2 = (Continuation2) obj2;
        // A fresh instance is created per invocation, so the task keeps no state between runs.
        return new InterstitialCloseTask(this.owner, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the controller is touched.
        ResultKt.throwOnFailure(obj);
        this.owner.notifyLoaded();
        return Unit.INSTANCE;
    }
}
