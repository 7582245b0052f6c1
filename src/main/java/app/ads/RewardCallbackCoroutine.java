/*
 * Coroutine body that calls the owner's listener with onAdReward once, when it is launched. It
 * does not suspend. create and invoke build a new instance with the same owner and rewardCode, and
 * invoke runs it at once with Unit. rewardCode is stored but never passed to the listener.
 */
package app.ads;

import adcallback.AdLoadCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that notifies the controller's listener of an ad reward.
 */
public final class RewardCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAdController owner;
    public final int rewardCode;

    public RewardCallbackCoroutine(BaseAdController owner, int rewardCode, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.rewardCode = rewardCode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RewardCallbackCoroutine(owner, rewardCode, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        return new RewardCallbackCoroutine(owner, rewardCode, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the listener is called.
        ResultKt.throwOnFailure(result);
        // The listener is read when the coroutine runs, not when it was built, so a listener
        // cleared in between gets nothing.
        AdLoadCallback cb = owner.listener;
        if (cb != null) {
            cb.onAdReward();
        }
        return Unit.INSTANCE;
    }
}
