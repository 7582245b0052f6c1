/*
 * A coroutine body that reports an OM_SUCCESS show result to the event handler held in the load
 * queue's config, finishing in one step without suspending; the dispatcher it is launched on
 * decides the handler's thread.
 */
package app.ads;

import app.ads2.AdEventHandler;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OmSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadQueue session;
    public final BaseAdController adSession;

    public OmSuccessCoroutine(LoadQueue loadQueue, BaseAdController baseAdController, Continuation continuation) {
        super(2, continuation);
        this.session = loadQueue;
        this.adSession = baseAdController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OmSuccessCoroutine(this.session, this.adSession, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each invoke builds a fresh copy holding the same queue and controller and runs it
        // directly.
        return new OmSuccessCoroutine(this.session, this.adSession, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The handler is read when the body runs, not when it is built, and a null handler means
        // no report.
        AdEventHandler adEventHandler = this.session.config.config;
        if (adEventHandler != null) {
            adEventHandler.onShowResult(OmState.OM_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
