/*
 * Keeps the state of NumberRecordRepository.saveNumberRecord across suspension; the string, check
 * result, version and flag fields hold values the method needs after it resumes. On resumption,
 * invokeSuspend stores the delivered value, marks resultFlags and calls saveNumberRecord again
 * with this object as its continuation.
 */
package app.callhelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.marknum.model.PhoneCheckResult;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.helpers.PhoneIdentifyHelper", f = "PhoneIdentifyHelper.kt", l = {18, 23}, m = "insertOrUpdate")
public final class InsertOrUpdateContinuation extends ContinuationImpl {

    public final NumberRecordRepository dao;

    public String str;

    public Object suspendResult;

    public PhoneCheckResult result;

    public int version;

    public int resultFlags;

    public InsertOrUpdateContinuation(NumberRecordRepository dao2, Continuation continuation) {
        super(continuation);
        this.dao = dao2;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.suspendResult = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so flags of 1 become 0x80000001 and the
        // lower bits stay readable by the re-entered call.
        this.resultFlags |= Integer.MIN_VALUE;
        return dao.saveNumberRecord(null, 0, null, this);
    }
}
