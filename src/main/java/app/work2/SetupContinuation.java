package app.work2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.jetbrains.annotations.NotNull;

@gn.e_2(
        f = "ConstraintTrackingWorker.kt",
        l = {97},
        m = "setupAndRunConstraintTrackingWork",
        c = "androidx.work.impl.workers.ConstraintTrackingWorker"
)
public final class SetupContinuation extends gn.c_2 {
    // Kept across the suspension point and read back when the method resumes.
    public ConstraintTrackingWorker L$0;
    public androidx.work.c_2 L$1;
    public int label;
    public Object result;
    public final ConstraintTrackingWorker worker;

    public SetupContinuation(ConstraintTrackingWorker worker, gn.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }

    @Override
    public final Object k(@NotNull Object $result) {
        this.result = $result;
        // The sign bit flags a resumption rather than a fresh call, so execution picks up at the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, this);
    }
}
