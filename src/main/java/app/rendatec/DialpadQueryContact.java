/*
 * Coroutine body that looks up the selected event's phone number among stored contacts and writes
 * that contact into one quick-call entry. It blocks on the contact DAO lookup and takes the
 * normalized form of the contact's first number. It then finds the entry whose id equals the
 * dialpad state's selectedPosition and overwrites that entry's number and name. The whole loaded
 * list is saved back as JSON under QuickCallStore.KEY. There is no suspension point, so
 * invokeSuspend runs to the end and returns Unit.
 */
package app.rendatec;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.db.model.ContactInfo;
import app.db.model.RecordUtil;

import app.helpers2.BlockDbHelper;

import app.logging.KvStore;

import call.model.BgSelectedEvent;
import call.model.ContactEntry;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.obvavo.contact.elbelio.MyApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.gorilla.commons.models.PhoneNumber;

import quickcall.QuickCallStore;

import json.JsonUtils;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.vm.DialpadViewModel$queryContact$1", f = "DialpadViewModel.kt", l = {}, m = "invokeSuspend")
public final class DialpadQueryContact extends SuspendLambda implements Function2<Object, Object, Object> {

    // Event captured at launch; only its number field is read, as the lookup key.
    public final BgSelectedEvent $event;

    // Dialpad state captured at launch; its selectedPosition picks which entry id is updated.
    public final DialpadState $this_apply;

    public DialpadQueryContact(BgSelectedEvent bgSelectedEvent, DialpadState dpState, Continuation<? super DialpadQueryContact> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$event = bgSelectedEvent;
        this.$this_apply = dpState;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation builds a fresh instance bound to the given continuation and runs its
        // body at once, with Unit as the initial result.
        return ((DialpadQueryContact) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values, so every run sees the same event and state.
        return new DialpadQueryContact(this.$event, this.$this_apply, continuation);
    }

    // Stores the looked-up contact into the quick call entry with the selected id.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failed result; otherwise the argument is not
        // used.
        ResultKt.throwOnFailure(obj);


        String phoneNumber = this.$event.number;

        ContactInfo contactInfo;
        try {
            // runBlocking holds the current thread until the suspending DAO query finishes;
            // firstOrNull keeps the first matching contact, or null when no contact has this
            // number.
            contactInfo = CollectionsKt.firstOrNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BlockDbHelper.contactDao(MyApp.getInstance()).findContactByPhone(phoneNumber, cont)));
        } catch (InterruptedException e) {
            // An interrupted wait fails the coroutine with an unchecked exception.
            throw new RuntimeException(e);
        }

        // Stays empty when there is no contact, the contact has no numbers, or the first number
        // has no normalized form.
        String normalizedNumber = "";

        ArrayList<PhoneNumber> arrayList = contactInfo != null ? contactInfo.phoneNumbers : null;

        if (arrayList != null) {
            PhoneNumber first = CollectionsKt.firstOrNull(arrayList);

            if (first != null) {
                String normalized = first.getNormalizedNumber();
                if (normalized != null) {
                    normalizedNumber = normalized;
                }
            }
        }

        Integer selId = this.$this_apply.selectedPosition;

        // A null position falls back to id 0, so in that case the entry with id 0 is updated.
        int id = selId != null ? selId.intValue() : 0;

        // The possibly null contact is passed along with the normalized number to produce the
        // stored name.
        String contactName = RecordUtil.nameOrDefault(contactInfo, normalizedNumber);

        // The same loaded list is edited and serialized, so entries other than the match are saved
        // exactly as loaded.
        List entries = QuickCallStore.load();

        Iterator it = entries.iterator();

        Object next = null;

        while (true) {

            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            // Stops at the first entry with this id; any later duplicates are left unchanged.
            if (id == ((ContactEntry) next2).id) {
                next = next2;
                break;
            }
        }
        ContactEntry contactEntry = (ContactEntry) next;
        // With no matching id, nothing is written back.
        if (contactEntry != null) {
            contactEntry.number = normalizedNumber;
            contactEntry.name = contactName;
            KvStore kvStore = KvStore.INSTANCE;
            String json = JsonUtils.gson().toJson(entries);
            kvStore.getClass();
            // Replaces the whole stored list, not just the edited entry.
            KvStore.putString(QuickCallStore.KEY, json);
        }
        return Unit.INSTANCE;
    }
}
