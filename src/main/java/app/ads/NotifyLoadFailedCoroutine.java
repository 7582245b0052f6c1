/*
 * Coroutine body that passes a stored error code and message to the loader's listener as an
 * AdError2 through onAdShowFailed. create and invoke both build a fresh copy with the same
 * captured values. invokeSuspend finishes in one step without suspending and returns Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import adcallback.AdLoadCallback;
import admodel.AdError2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyLoadFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseAdController loader;
    public final int errorCode;
    public final String errorMessage;

    public NotifyLoadFailedCoroutine(BaseAdController loader, int error, String errMsg, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        errorCode = error;
        errorMessage = errMsg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotifyLoadFailedCoroutine(loader, errorCode, errorMessage, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((NotifyLoadFailedCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown here, before the listener is touched.
        ResultKt.throwOnFailure(result);
        AdLoadCallback callback = loader.listener;
        // When the loader has no listener the error is dropped and the coroutine still completes
        // normally.
        if (callback != null) {
            callback.onAdShowFailed(new AdError2(errorCode, errorMessage));
        }
        return Unit.INSTANCE;
    }

}
