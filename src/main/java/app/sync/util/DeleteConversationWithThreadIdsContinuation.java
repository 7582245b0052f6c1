/*
 * Holds the paused state of DBMessageHelper.deleteConversationWithThreadIds as a Kotlin coroutine
 * continuation. When the awaited work completes, invokeSuspend stores the outcome, marks the label
 * as resumed and calls the method again with this object, so its loop can continue from the saved
 * iterator.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {67}, m = "deleteConversationWithThreadIds")
public final class DeleteConversationWithThreadIdsContinuation extends ContinuationImpl {
    public int label;
    public DBMessageHelper helper;
    // Keeps the walk's position so the loop picks up where it paused.
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public DeleteConversationWithThreadIdsContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh start.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.deleteConversationWithThreadIds(null, this);
    }
}
