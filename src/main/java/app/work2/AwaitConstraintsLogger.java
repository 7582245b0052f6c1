/*
 * A suspend lambda of two arguments, a state value and a continuation, that reports a constraint
 * change for the captured workSpec. invoke copies the lambda through b onto the given continuation
 * and runs it. invokeSuspend builds the text and passes it with ActivityCallback.TAG to o_2.e().a,
 * without suspending.
 */
package app.work2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.work.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o5.a0_2;

@DebugMetadata(
        f = "ConstraintTrackingWorker.kt",
        l = {},
        m = "invokeSuspend",
        c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt$awaitConstraintsNotMet$2"
)
public final class AwaitConstraintsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final a0_2 workSpec;

    public AwaitConstraintsLogger(a0_2 workSpec, Continuation<? super AwaitConstraintsLogger> $completion) {
        super(2, (Continuation) $completion);
        this.workSpec = workSpec;
    }

    @Override
    public final Continuation b(Continuation $completion, Object value) {
        // Each call gets a fresh instance sharing workSpec, so separate runs never share coroutine
        // state.
        return new AwaitConstraintsLogger(this.workSpec, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k5.b_2 state = (k5.b_2) p1;
        return ((AwaitConstraintsLogger) this.b((Continuation) p2, state)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before anything is reported.
        ResultKt.throwOnFailure($result);
        String tag = ActivityCallback.TAG;
        StringBuilder message = new StringBuilder();
        message.append("Constraints changed for ");
        message.append(this.workSpec);
        o_2.e().a(tag, message.toString());
        return Unit.INSTANCE;
    }
}
