package app.work2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.jetbrains.annotations.NotNull;

@gn.e_2(
        f = "ConstraintTrackingWorker.kt",
        l = {125},
        m = "runWorker",
        c = "androidx.work.impl.workers.ConstraintTrackingWorker"
)
public final class RunWorkerContinuation extends gn.c_2 {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public RunWorkerContinuation(ConstraintTrackingWorker worker, gn.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }

    @Override
    public final Object k(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this call as a resumption, so the worker method continues
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, null, null, null, this);
    }
}
