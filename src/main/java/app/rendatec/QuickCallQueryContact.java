package app.rendatec;

import app.coroutine.ResultChecks;

import app.db.model.ContactInfo;
import app.db.model.RecordUtil;

import app.helpers2.BlockDbHelper;

import call.model.BgSelectedEvent;
import call.model.ContactEntry;

import collections.CollectionUtils;

import com.obvavo.contact.elbelio.MyApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.DebugInfo;
import lambdas.SuspendBlock;

import markers.SuspendMarker;

import org.gorilla.commons.models.PhoneNumber;

import quickcall.QuickCallStore;

import resume.ResumeHandle;

import scopes.TaskScope;

@DebugInfo(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$queryContact$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallQueryContact extends SuspendBlock implements Function2 {

    public final BgSelectedEvent $event;

    public final QuickCallViewModel this$0;

    public QuickCallQueryContact(BgSelectedEvent bgSelectedEvent, QuickCallViewModel quickCallViewModel, ResumeHandle<? super QuickCallQueryContact> continuation) {
        super(2, continuation);
        this.$event = bgSelectedEvent;
        this.this$0 = quickCallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TaskScope coroutineScope = (TaskScope) obj;
        return ((QuickCallQueryContact) create((ResumeHandle) continuation, coroutineScope)).invokeSuspend(Unit.a);
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        return new QuickCallQueryContact(this.$event, this.this$0, continuation);
    }

    // Fills the current entry with the looked-up contact, saves it and notifies the selection.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        boolean z = MyApp.appFlag;

        BlockDbHelper helper = BlockDbHelper.getInstance(MyApp.AppAccessor.get());

        String phoneNumber = this.$event.number;

        ContactInfo contactInfo = helper.findContact(phoneNumber);

        String normalizedNumber = "";

        ArrayList<PhoneNumber> arrayList = contactInfo != null ? contactInfo.phoneNumbers : null;

        if (arrayList != null) {
            PhoneNumber first = CollectionUtils.firstOrNull(arrayList);

            if (first != null) {
                String normalized = first.getNormalizedNumber();
                if (normalized != null) {
                    normalizedNumber = normalized;
                }
            }
        }

        QuickCallViewModel quickCallViewModel = this.this$0;
        ContactEntry entry = quickCallViewModel.currentEntity;
        if (entry != null) {
            entry.number = normalizedNumber;
        }
        if (entry != null) {
            entry.name = RecordUtil.nameOrDefault(contactInfo, normalizedNumber);
        }
        QuickCallStore.save(quickCallViewModel.currentEntity);

        quickCallViewModel.deleteEvent.i(quickCallViewModel.selectedId);
        return Unit.a;
    }
}
