/*
 * Coroutine body that tells the controller's current load callback that the ad closed, and does
 * nothing when no callback is set. It has no suspension points, so one invokeSuspend call finishes
 * the work and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import adcallback.AdLoadCallback;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine releasing the ad's load callback, if any */
public final class CleanupCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public CleanupCoroutine(BaseAdController ad,
                            Continuation completion) {
        super(2, completion);
        this.ad = ad;
    }

    public final BaseAdController ad;

    @Override
    public final Continuation create(
            Object value,
            Continuation completion) {
        return new CleanupCoroutine(this.ad, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        CoroutineScope scope = (CoroutineScope) param1;
        Continuation completion = (Continuation) param2;
        // Each invoke builds a fresh instance for the given continuation and runs it immediately;
        // the scope argument is not used.
        return new CleanupCoroutine(this.ad, completion)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the incoming result before the callback is touched.
        ResultKt.throwOnFailure(result);
        // Read once into a local, so the null check and the call use the same object.
        AdLoadCallback localAdLoadCallback = this.ad.listener;
        if (localAdLoadCallback != null) {
            localAdLoadCallback.onAdClose();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
