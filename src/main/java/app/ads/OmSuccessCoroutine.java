package app.ads;

import app.ads2.AdEventHandler;
import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineState;
import app.tracking.OmStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OmSuccessCoroutine extends SuspendLambda implements Function2 {
    public final LoadQueue session;
    public final BaseAdController adSession;

    public OmSuccessCoroutine(LoadQueue loadQueue, BaseAdController baseAdController, Continuation2 continuation) {
        super(2, continuation);
        this.session = loadQueue;
        this.adSession = baseAdController;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new OmSuccessCoroutine(this.session, this.adSession, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        return new OmSuccessCoroutine(this.session, this.adSession, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdEventHandler adEventHandler = this.session.config.handler;
        if (adEventHandler != null) {
            adEventHandler.onShowResult(OmStatus.OM_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
