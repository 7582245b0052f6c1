package app.ads;

import continuation.Continuation;
import coroutine.ResultKt;
import coroutinebase.SuspendLambda;
import intrinsics.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that sets the session callback's flag to true.
 */
public final class SetFlagTask extends SuspendLambda implements Function2 {

    public final AdSession2 owner;

    public SetFlagTask(AdSession2 adSession2, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object data) {
        return new SetFlagTask(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SetFlagTask(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineUtil = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The callback is used without a null check, so a missing callback throws here.
        this.owner.callback.setFlag(true);
        return Unit.INSTANCE;
    }
}
