/*
 * Coroutine body that empties one quick-call slot. It loads the stored list and finds the entry
 * with the same id as the passed one. It blanks the number and name on both that stored entry and
 * the passed object, then saves the list back as JSON under QuickCallStore.KEY. The captured
 * position is then posted on the view model's deleteEvent, whether or not a matching id was found.
 */
package app.rendatec;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.logging.KvStore;

import call.model.ContactEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import quickcall.QuickCallStore;

import json.JsonUtils;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$deleteQuickEntity$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallDeleteEntity extends SuspendLambda implements Function2<Object, Object, Object> {

    // Position reported to deleteEvent observers; it plays no part in finding the entry.
    public final int $position;

    // Entry to clear; only its id is used for matching, and its own fields are blanked too.
    public final ContactEntry $entry;

    public final QuickCallViewModel this$0;

    public QuickCallDeleteEntity(ContactEntry contactEntry, QuickCallViewModel quickCallViewModel, int i, Continuation<? super QuickCallDeleteEntity> continuation) {
        super(2, (Continuation) continuation);
        this.$entry = contactEntry;
        this.this$0 = quickCallViewModel;
        this.$position = i;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((QuickCallDeleteEntity) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each run, carrying the same entry, view model and position.
        return new QuickCallDeleteEntity(this.$entry, this.this$0, this.$position, continuation);
    }

    // Clears the stored entry matching the given one and notifies the deleted position.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List entries = QuickCallStore.load();
        Iterator it = entries.iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            // Matching is by id alone, and the first match wins.
            if (this.$entry.id == ((ContactEntry) next2).id) {
                next = next2;
                break;
            }
        }
        ContactEntry contactEntry = (ContactEntry) next;
        if (contactEntry != null) {
            contactEntry.number = "";
            contactEntry.name = "";
            // The passed object is cleared separately because it need not be the same instance as
            // the one loaded from storage.
            this.$entry.name = "";
            this.$entry.number = "";
            KvStore kvStore = KvStore.INSTANCE;
            String json = JsonUtils.gson().toJson(entries);
            kvStore.getClass();
            KvStore.putString(QuickCallStore.KEY, json);
        }
        // postValue hands the position to LiveData from this background coroutine; it runs even
        // when no entry matched, so observers always get the position.
        this.this$0.deleteEvent.postValue(new Integer(this.$position));
        return Unit.INSTANCE;
    }
}
