/*
 * Coroutine body that fills the view model's selected quick-call slot from a picked contact. It
 * blocks on the contact DAO lookup by the event's number and takes the normalized form of the
 * contact's first number. It writes that number and a derived name into selectedEntry, saves the
 * entry through QuickCallStore.save, and posts the view model's selectedPosition on deleteEvent.
 * Unlike the dialpad variant, it does not search the stored list by id. selectItem must have set
 * selectedEntry beforehand for anything to be filled.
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

import call.model.BgSelectedEvent;
import call.model.ContactEntry;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.obvavo.contact.elbelio.MyApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.gorilla.commons.models.PhoneNumber;

import quickcall.QuickCallStore;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$queryContact$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallQueryContact extends SuspendLambda implements Function2<Object, Object, Object> {

    // Event captured at launch; its number is the lookup key.
    public final BgSelectedEvent $event;

    // View model that supplies selectedEntry and selectedPosition and receives the result.
    public final QuickCallViewModel this$0;

    public QuickCallQueryContact(BgSelectedEvent bgSelectedEvent, QuickCallViewModel quickCallViewModel, Continuation<? super QuickCallQueryContact> continuation) {
        super(2, (Continuation) continuation);
        this.$event = bgSelectedEvent;
        this.this$0 = quickCallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((QuickCallQueryContact) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickCallQueryContact(this.$event, this.this$0, continuation);
    }

    // Fills the current entry with the looked-up contact, saves it and notifies the selection.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);


        String phoneNumber = this.$event.number;

        ContactInfo contactInfo;
        try {
            // runBlocking holds the thread until the DAO query finishes; firstOrNull yields null
            // when no contact has this number.
            contactInfo = CollectionsKt.firstOrNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BlockDbHelper.contactDao(MyApp.getInstance()).findContactByPhone(phoneNumber, cont)));
        } catch (InterruptedException e) {
            // An interrupted wait fails the coroutine with an unchecked exception.
            throw new RuntimeException(e);
        }

        // Left empty when no contact, no number or no normalized form is found, so in those cases
        // the slot's number is set to an empty string.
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

        QuickCallViewModel quickCallViewModel = this.this$0;
        ContactEntry entry = quickCallViewModel.selectedEntry;
        // Each write is guarded, so a null selectedEntry skips both fields.
        if (entry != null) {
            entry.number = normalizedNumber;
        }
        if (entry != null) {
            entry.name = RecordUtil.nameOrDefault(contactInfo, normalizedNumber);
        }
        // Saved after both fields are set, so the stored entry carries the new number and name
        // together.
        QuickCallStore.save(quickCallViewModel.selectedEntry);

        // The selected position goes out on deleteEvent, the same channel the delete path uses, so
        // the same observers receive it.
        quickCallViewModel.deleteEvent.postValue(quickCallViewModel.selectedPosition);
        return Unit.INSTANCE;
    }
}
