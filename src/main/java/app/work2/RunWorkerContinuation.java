/*
 * Keeps the suspension state of one ConstraintTrackingWorker call: result and label record where
 * it stopped. invokeSuspend resumes by calling ConstraintTrackingWorker.c with the stored worker,
 * null for the other three arguments, and itself.
 */
package app.work2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "ConstraintTrackingWorker.kt",
        l = {125},
        m = "runWorker",
        c = "androidx.work.impl.workers.ConstraintTrackingWorker"
)
public final class RunWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public RunWorkerContinuation(ConstraintTrackingWorker worker, Continuation $completion) {
        super($completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit of label flags this as a resumption, not a new call.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, null, null, null, this);
    }
}
