/*
 * Stores the suspension state of an asynchronous single-contact save that runs in
 * CallLogSyncer.refreshPhoneNumbers. The contact and savedHelper fields keep values across the
 * suspension, label records the step reached and result holds the value it resumed with.
 */
package app.contact2;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.db.model.ContactInfo;

/** Suspend state of DBContactsHelper.insertOrUpdateContact. */
@DebugMetadata(
        c = "com.obvavo.contact.elbelio.helpers.contact.DBContactsHelper",
        f = "DBContactsHelper.kt",
        l = {96},
        m = "insertOrUpdateContact"
)
public final class InsertOrUpdateContactContinuation extends ContinuationImpl {

    public ContactInfo contact;
    public CallLogSyncer savedHelper;
    public int label;
    public Object result;
    public final CallLogSyncer helper;

    public InsertOrUpdateContactContinuation(CallLogSyncer helper, Continuation completion) { 
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, which must happen before
        // refreshPhoneNumbers is entered again.
        this.label |= Integer.MIN_VALUE;
        // The record argument is null and this object is passed as the continuation, so its fields
        // are where the resumed call finds its state.
        return this.helper.refreshPhoneNumbers((app.calllog.model.ContactRecord)null, this);
    }
}
