/*
 * Continuation state for the suspending ThreadActivity.setupParticipants. It holds the label, the
 * spilled locals L$0, L$1 and L$2, and the last result. When resumed, it stores the result, sets
 * the label's top bit, and calls setupParticipants again with itself, so the method continues at
 * its saved suspension point.
 */
package app.msg.thread;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity", f = "ThreadActivity.kt", l = {930, 933, 937}, m = "setupParticipants")
public final class ThreadSetupParticipantsContinuation extends ContinuationImpl {

    public int label;

    public ThreadActivity L$0;

    public String L$1;

    public ThreadActivity L$2;

    public Object result;

    public final ThreadActivity this$0;

    public ThreadSetupParticipantsContinuation(ThreadActivity threadActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = threadActivity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing this object as the continuation lets setupParticipants read the spilled locals
        // instead of starting over.
        return ThreadActivity.setupParticipants(this.this$0, this);
    }
}
