package app.work2;

import org.jetbrains.annotations.NotNull;

@gn.e_2(
        f = "ConstraintTrackingWorker.kt",
        l = {160},
        m = "awaitConstraintsNotMet",
        c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt"
)
public final class AwaitConstraintsContinuation extends gn.c_2 {
    public Object result;
    public int label;

    public AwaitConstraintsContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object k(@NotNull Object $result) {
        this.result = $result;
        // Marks the call as a resumption, so the method continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return ActivityCallback.awaitConstraintsNotMet(null, null, this);
    }

    // Chained to the given caller, which receives the result.
    public AwaitConstraintsContinuation(en.b_2 $completion) {
        super($completion);
    }
}
