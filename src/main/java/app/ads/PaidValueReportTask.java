/*
 * Coroutine body that passes the paid value and the controller's status info to its
 * AdLoadCallback, doing nothing when no listener is set.
 */
package app.ads;

import callback.AdLoadCallback;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaidValueReportTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseAdController ad;

    public final double value;

    public PaidValueReportTask(BaseAdController adController, double value, Continuation continuation) {
        super(2, continuation);
        this.ad = adController;
        this.value = value;
    }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        return new PaidValueReportTask(this.ad, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new task directly from the captured fields rather than through create; either
        // way the body runs on a fresh instance.
        return new PaidValueReportTask(this.ad, this.value, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineUtil = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The listener is read when the body runs, so a listener set or cleared after launch is
        // honored.
        AdLoadCallback adLoadCallback = this.ad.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onPaidValue(this.value, this.ad.statusInfo);
        }
        return Unit.INSTANCE;
    }
}
