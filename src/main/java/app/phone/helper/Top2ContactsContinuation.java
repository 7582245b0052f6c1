/*
 * Keeps the loop state of FrequentlyUsedContactsHelper.getTop2FrequentlyUsedContacts across a
 * suspension. This state is the source collection, its iterator, the current CallHistory and the
 * destination collection. When resumed, it records the result, sets the sign bit of resultFlags
 * and calls the method again.
 */
package app.phone.helper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;

import app.db.model.CallHistory;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.phone.helper.FrequentlyUsedContactsHelper", f = "FrequentlyUsedContactsHelper.kt", l = {71}, m = "getTop2FrequentlyUsedContacts")
public final class Top2ContactsContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;

    public Collection contacts;

    public Iterator iterator;

    public CallHistory top;

    public Collection destination;
    public final FrequentlyUsedContactsHelper owner;

    public Top2ContactsContinuation(FrequentlyUsedContactsHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        resultFlags = this.resultFlags | Integer.MIN_VALUE;
        // Passes null for the first argument, so on re-entry the method depends on the saved
        // fields, not on that argument.
        return this.owner.getTop2FrequentlyUsedContacts(null, this);
    }
}
