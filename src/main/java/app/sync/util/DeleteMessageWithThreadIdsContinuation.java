/*
 * Keeps the suspended state of DBMessageHelper.deleteMessageWithThreadIds between suspension
 * points. On resume, invokeSuspend records the value handed back, sets the resume bit on label and
 * re-enters the method with itself as the continuation, so the saved helper and iterator carry the
 * loop forward.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {73}, m = "deleteMessageWithThreadIds")
public final class DeleteMessageWithThreadIdsContinuation extends ContinuationImpl {
    // Which suspension point was reached; the top bit is added on resume.
    public int label;
    public DBMessageHelper helper;
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public DeleteMessageWithThreadIdsContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The value or failure delivered by the awaited call, read when the method continues.
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.deleteMessageWithThreadIds(null, this);
    }
}
