/*
 * Holds the local state of FrequentlyUsedContactsHelper.getFrequentlyUsedContactsData between
 * suspensions. The helper and the entries, selected and contacts lists stay in fields so the work
 * can go on after each resume. invokeSuspend is the entry point for a resume.
 */
package app.phone.helper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.phone.helper.FrequentlyUsedContactsHelper", f = "FrequentlyUsedContactsHelper.kt", l = {30, 33, 35}, m = "getFrequentlyUsedContactsData")
public final class FrequentContactsContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;

    public FrequentlyUsedContactsHelper helper;

    public List entries;

    public List selected;

    public List contacts;
    public final FrequentlyUsedContactsHelper owner;

    public FrequentContactsContinuation(FrequentlyUsedContactsHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The OR keeps any bits already set and adds the sign bit. For example, flags of 0 become
        // Integer.MIN_VALUE.
        resultFlags = this.resultFlags | Integer.MIN_VALUE;
        // Re-enters the suspending method with this object as its continuation, so the method can
        // read the saved fields and the stored result.
        return this.owner.getFrequentlyUsedContactsData(this);
    }
}
