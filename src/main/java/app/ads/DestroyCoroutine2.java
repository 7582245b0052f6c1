/*
 * A coroutine body that destroys its ad controller in one step without suspending, so the
 * dispatcher it is launched on decides which thread calls destroy.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestroyCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAdController owner;

    public DestroyCoroutine2(BaseAdController adInstance, Continuation continuation) {
        super(2, continuation);
        this.owner = adInstance;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestroyCoroutine2(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Each invoke builds a fresh copy bound to the same controller and runs its body directly
        // with Unit.
        return new DestroyCoroutine2(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before destroy is reached.
        ResultKt.throwOnFailure(obj);
        this.owner.destroy();
        return Unit.INSTANCE;
    }
}
