/*
 * Coroutine body that reports an ad's eCPM and the loader's status info to the loader's listener
 * through onAdRevenue, then completes with Unit in one step.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import adcallback.AdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportEcpmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseAdController loader;
    public final EcpmInfo info;

    public ReportEcpmCoroutine(BaseAdController loader, EcpmInfo info, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.info = info;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportEcpmCoroutine(loader, info, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke ignores the scope argument and builds a fresh copy directly, so each run uses its
        // own instance.
        return new ReportEcpmCoroutine(loader, info, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        AdLoadCallback callback = loader.listener;
        // Nothing is reported when no listener is set.
        if (callback != null) {
            callback.onAdRevenue(info.ecpm, loader.statusInfo);
        }
        return Unit.INSTANCE;
    }
}
