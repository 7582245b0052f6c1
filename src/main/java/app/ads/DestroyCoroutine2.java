package app.ads;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestroyCoroutine2 extends SuspendLambda implements Function2 {
    public final AdInstance owner;

    public DestroyCoroutine2(AdInstance adInstance, Continuation2 continuation) {
        super(2, continuation);
        this.owner = adInstance;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new DestroyCoroutine2(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        return new DestroyCoroutine2(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.owner.destroy();
        return Unit.INSTANCE;
    }
}
