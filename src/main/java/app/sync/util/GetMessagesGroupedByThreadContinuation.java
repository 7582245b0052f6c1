/*
 * Continuation for DBMessageHelper.getMessagesGroupedByThread, holding the list built so far while
 * the method is suspended. invokeSuspend saves the resumed value, flags label with its top bit and
 * calls the method again with this object so it continues from the stored step.
 */
package app.sync.util;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {25}, m = "getMessagesGroupedByThread")
public final class GetMessagesGroupedByThreadContinuation extends ContinuationImpl {
    // Partial results survive the suspension here.
    public List list;
    public int label;
    public Object result;
    public final DBMessageHelper this$0;

    public GetMessagesGroupedByThreadContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.getMessagesGroupedByThread(null, this);
    }
}
