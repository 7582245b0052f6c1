/*
 * Continuation for the four-argument DBMessageHelper.updateConversationsTitleAndPhotoUri, keeping
 * the title, photo uri, helper and iterator alive while the update loop is suspended.
 * invokeSuspend stores the resumed value, sets the label's sign bit and calls the method again
 * with this object so it continues with the saved values.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {43}, m = "updateConversationsTitleAndPhotoUri")
public final class UpdateConversationsTitleAndPhotoUriFirstContinuation extends ContinuationImpl {
    public int label;
    public DBMessageHelper helper;
    // The values being written, held here so every remaining item gets them after a resume.
    public String title;
    public String photoUri;
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public UpdateConversationsTitleAndPhotoUriFirstContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.updateConversationsTitleAndPhotoUri(null, null, null, this);
    }
}
