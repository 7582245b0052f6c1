/*
 * Coroutine that passes its owner's statusInfo to the owner's listener through onAdStatus, then
 * completes without suspending.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callback.AdLoadCallback;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseAdController owner;

    public ShowCallbackCoroutine(BaseAdController owner, Continuation continuation2) {
        super(2, continuation2);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowCallbackCoroutine(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ShowCallbackCoroutine(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseAdController owner = this.owner;
        // The listener and statusInfo are read when the body runs, not at launch. If the listener
        // is null by then, nothing is sent.
        AdLoadCallback listener = owner.listener;
        if (listener != null) {
            listener.onAdStatus(owner.statusInfo);
        }
        return Unit.INSTANCE;
    }
}
