/*
 * Holds DBMessageHelper.updateMessagesTitleAndPhotoUri, the four-argument form, while it waits:
 * the title and photo uri to apply, the helper and the iterator over the items are saved.
 * invokeSuspend records the resumed value, marks label as resumed and calls the method again with
 * this object.
 */
package app.sync.util;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.msg.helper.DBMessageHelper", f = "DBMessageHelper.kt", l = {55}, m = "updateMessagesTitleAndPhotoUri")
public final class UpdateMessagesTitleAndPhotoUriFirstContinuation extends ContinuationImpl {
    public int label;
    public DBMessageHelper helper;
    // Carried across the pause so items updated after resuming get the same values.
    public String title;
    public String photoUri;
    public Iterator iterator;
    public Object result;
    public final DBMessageHelper this$0;

    public UpdateMessagesTitleAndPhotoUriFirstContinuation(DBMessageHelper dBMessageHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dBMessageHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.updateMessagesTitleAndPhotoUri(null, null, null, this);
    }
}
