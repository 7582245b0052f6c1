/*
 * Reports a failed load to the configured event handler, as a Kotlin coroutine body that runs to
 * the end without suspending. invoke builds a fresh copy bound to the given completion and runs
 * invokeSuspend with Unit. invokeSuspend rethrows a failed incoming result; otherwise it passes
 * OM_FAILED to onShowResult when a handler is set and returns Unit.
 */
package app.ads;

import app.ads2.AdEventHandler;
import admodel.AdImpressionData;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadFailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoadQueue adapter;
    public final BaseAdController ad;
    public final int format;
    public final String placementId;

    public LoadFailureNotifier(LoadQueue adapter, BaseAdController ad, int format, String placementId, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.ad = ad;
        this.format = format;
        this.placementId = placementId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each coroutine start gets its own instance carrying the same captured queue, controller,
        // format and placement id.
        return new LoadFailureNotifier(this.adapter, this.ad, this.format, this.placementId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LoadFailureNotifier) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdEventHandler handler = this.adapter.config.config;
        // With no handler configured nothing is reported, but the lambda still completes normally.
        if (handler != null) {
            OmState loadState = OmState.OM_FAILED;
            AdImpressionData statusInfo = this.ad.statusInfo;
            handler.onShowResult(loadState);
        }

        return Unit.INSTANCE;
    }
}
