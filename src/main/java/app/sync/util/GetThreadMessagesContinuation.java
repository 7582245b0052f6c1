/*
 * Keeps DBMessageHelper.getThreadMessages paused mid-loop: the collection being filled, the
 * iterator over the source and the helper survive suspension here. invokeSuspend saves what the
 * awaited call returned, sets the label's top bit and re-enters the method with this object.
 */
package app.sync.util;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {38}, m = "getThreadMessages")
public final class GetThreadMessagesContinuation extends ContinuationImpl {
    public DBMessageHelper helper;
    // Results gathered before the pause, added to after resuming.
    public Collection collection;
    public Iterator iterator;
    public int label;
    public Object result;
    public final DBMessageHelper this$0;

    public GetThreadMessagesContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The set sign bit signals a resumption.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.getThreadMessages(null, this);
    }
}
