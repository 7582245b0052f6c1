/*
 * A suspend block is run as a state machine. invoke builds a fresh instance through create and
 * starts invokeSuspend. On its first pass, invokeSuspend suspends in delay; when resumed, it
 * continues from the saved label and runs the task once.
 */
package app.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The block of {@link LifecycleLaunchKt#launchLifecycleTask}: waits delayMillis, then runs the
 * task. Cancelling the scope during the wait skips the task.
 */
public final class ConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final Function0 task;
    /**
     * Holds the resume point: 0 before the delay and 1 after it. Any other value means the block
     * was resumed without ever being started.
     */
    public int label;

    public ConfigContinuation(long delayMillis, Function0 task, Continuation<? super ConfigContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance with the same delay and task, so label starts at 0 for
        // every run.
        return new ConfigContinuation(delayMillis, task, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfigContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the delay so that the resume after suspension takes case 1 instead of
                // waiting again.
                label = 1;
                if (DelayKt.delay(delayMillis, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        task.invoke();
        return Unit.INSTANCE;
    }
}
