/*
 * Holds the state of a suspended getBlockNum call: the value delivered when the call resumes, and
 * a label. On resumption it passes itself back to getBlockNum on its owner.
 */
package app.replenish;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.notification.replenish.TodayReportReplenish", f = "TodayReportReplenish.kt", l = 67, m = "getBlockNum")
public final class BlockNumContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TodayReportReplenish owner;

    public BlockNumContinuation(TodayReportReplenish owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result2) {
        this.result = result2;
        // Sets the sign bit of label and keeps its lower bits. This object is then handed back to
        // getBlockNum as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBlockNum(this);
    }
}
