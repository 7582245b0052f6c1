package app.work2;

import app.coroutine.m_2;

import app.work.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o5.a0_2;

@gn.e_2(
        f = "ConstraintTrackingWorker.kt",
        l = {},
        m = "invokeSuspend",
        c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt$awaitConstraintsNotMet$2"
)
public final class AwaitConstraintsLogger extends gn.i_2 implements Function2 {
    public final a0_2 workSpec;

    // Arity 2: invoked with a state and a continuation; it logs once and never suspends.
    public AwaitConstraintsLogger(a0_2 workSpec, en.b_2<? super AwaitConstraintsLogger> $completion) {
        super(2, (en.b_2) $completion);
        this.workSpec = workSpec;
    }

    @Override
    public final en.b_2 b(en.b_2 $completion, Object value) {
        return new AwaitConstraintsLogger(this.workSpec, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k5.b_2 state = (k5.b_2) p1;
        // Each invocation runs on a fresh copy built by b, so one instance can be invoked
        // repeatedly without shared state.
        return ((AwaitConstraintsLogger) this.b((en.b_2) p2, state)).k(Unit.a);
    }

    @Override
    public final Object k(Object $result) {
        fn.a_2 suspended = fn.a_2.COROUTINE_SUSPENDED;
        m_2.a($result);
        String tag = ActivityCallback.TAG;
        StringBuilder message = new StringBuilder();
        message.append("Constraints changed for ");
        message.append(this.workSpec);
        // The text depends on the spec's toString.
        o_2.e().a(tag, message.toString());
        return Unit.a;
    }
}
