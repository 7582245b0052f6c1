/*
 * Continuation state for the suspending ThreadActivity.insertOrUpdateMessage. It keeps the label,
 * the spilled locals L$0 and L$1, and the last result. When resumed, it stores the result, sets
 * the label's top bit, and calls insertOrUpdateMessage again with itself, so the method continues
 * from its saved point.
 */
package app.msg.thread;

import app.db.model.CommMessage;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity", f = "ThreadActivity.kt", l = {1405}, m = "insertOrUpdateMessage")
public final class ThreadInsertMessageContinuation extends ContinuationImpl {

    public int label;

    public ThreadActivity L$0;

    public CommMessage L$1;

    public Object result;

    public final ThreadActivity this$0;

    public ThreadInsertMessageContinuation(ThreadActivity threadActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = threadActivity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resumption of an existing frame rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        // null is passed for the message because, on resume, the saved locals supply it.
        return ThreadActivity.insertOrUpdateMessage(this.this$0, null, this);
    }
}
