/*
 * Coroutine body launched by RewardAdCallback.onAdLoaded that calls notifyLoaded on its adapter
 * and never suspends. Both create and invoke build a fresh task bound to the same adapter, and
 * invoke runs it at once with Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeVideoAdapter owner;

    public RewardCloseTask(NativeVideoAdapter nativeVideoAdapter, Continuation continuation2) {
        super(2, continuation2);
        this.owner = nativeVideoAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RewardCloseTask(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation2 = (Continuation) obj2;
        return new RewardCloseTask(this.owner, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        this.owner.notifyLoaded();
        return Unit.INSTANCE;
    }
}
