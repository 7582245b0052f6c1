/*
 * Holds the state of ActivityCallback.awaitConstraintsNotMet across a suspension. The result and
 * label fields keep where the method stopped, and invokeSuspend hands control back to that method
 * with this object.
 */
package app.work2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "ConstraintTrackingWorker.kt",
        l = {160},
        m = "awaitConstraintsNotMet",
        c = "androidx.work.impl.workers.ConstraintTrackingWorkerKt"
)
public final class AwaitConstraintsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AwaitConstraintsContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return ActivityCallback.awaitConstraintsNotMet(null, null, this);
    }

    public AwaitConstraintsContinuation(Continuation $completion) {
        super($completion);
    }
}
