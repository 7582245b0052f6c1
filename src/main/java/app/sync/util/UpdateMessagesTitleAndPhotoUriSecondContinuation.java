/*
 * Continuation for the two-argument DBMessageHelper.updateMessagesTitleAndPhotoUri, separate from
 * the four-argument form's. It keeps the helper and the iterator while the method is suspended;
 * invokeSuspend saves the resumed value, sets label's sign bit and calls the method again with
 * itself.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {61}, m = "updateMessagesTitleAndPhotoUri")
public final class UpdateMessagesTitleAndPhotoUriSecondContinuation extends ContinuationImpl {
    public int label;
    public DBMessageHelper helper;
    // Keeps the loop's place across suspension.
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public UpdateMessagesTitleAndPhotoUriSecondContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks the re-entry as a resumption.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.updateMessagesTitleAndPhotoUri(null, this);
    }
}
