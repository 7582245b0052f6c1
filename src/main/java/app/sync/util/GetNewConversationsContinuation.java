/*
 * Suspended state of MessageHelper.getNewConversations, which its metadata shows pausing at two
 * points. The conversation list and the DBMessageHelper in use are kept here; invokeSuspend stores
 * the resumed value, sets the resume bit and calls the method again, passing this object as the
 * continuation.
 */
package app.sync.util;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.MessageHelper", f = "MessageHelper.kt", l = {117, 118}, m = "getNewConversations")
public final class GetNewConversationsContinuation extends ContinuationImpl {
    public ArrayList conversations;
    public DBMessageHelper helper;
    // Tells the method which of its two suspension points to resume from.
    public int label;
    public Object result;
    public final MessageHelper this$0;

    public GetNewConversationsContinuation(MessageHelper messageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = messageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        // The boolean and null are ignored on resumption in favour of the saved fields.
        return this.this$0.getNewConversations(null, false, this);
    }
}
