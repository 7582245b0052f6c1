/*
 * Paused state of the two-argument DBMessageHelper.updateConversationsTitleAndPhotoUri, a separate
 * overload from the one using the first continuation. The helper and iterator are kept across
 * suspension; invokeSuspend saves the resumed value, sets the top bit of label and re-enters the
 * method with itself as continuation.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {49}, m = "updateConversationsTitleAndPhotoUri")
public final class UpdateConversationsTitleAndPhotoUriSecondContinuation extends ContinuationImpl {
    public int label;
    public DBMessageHelper helper;
    // Where the loop stopped, so it continues with the next item.
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public UpdateConversationsTitleAndPhotoUriSecondContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit tells the method it is resuming.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.updateConversationsTitleAndPhotoUri(null, this);
    }
}
