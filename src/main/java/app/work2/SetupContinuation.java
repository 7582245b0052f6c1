/*
 * Carries the suspended state of the ConstraintTrackingWorker call d. The result field receives
 * the value the call resumes with, and label records where it stopped. invokeSuspend re-enters
 * ConstraintTrackingWorker.d with the stored worker and this object.
 */
package app.work2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "ConstraintTrackingWorker.kt",
        l = {97},
        m = "setupAndRunConstraintTrackingWork",
        c = "androidx.work.impl.workers.ConstraintTrackingWorker"
)
public final class SetupContinuation extends ContinuationImpl {
    public ConstraintTrackingWorker L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ConstraintTrackingWorker worker;

    public SetupContinuation(ConstraintTrackingWorker worker, Continuation $completion) {
        super($completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells the re-entered call that it is resuming rather than
        // starting.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, this);
    }
}
