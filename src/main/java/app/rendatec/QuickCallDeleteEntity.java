package app.rendatec;

import app.coroutine.ResultChecks;

import app.logging.KvStore;

import call.model.ContactEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.DebugInfo;
import lambdas.SuspendBlock;

import markers.SuspendMarker;

import quickcall.QuickCallStore;

import resume.ResumeHandle;

import scopes.TaskScope;

import util.JsonUtils;

@DebugInfo(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$deleteQuickEntity$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallDeleteEntity extends SuspendBlock implements Function2 {

    public final int $position;

    public final ContactEntry $entry;

    public final QuickCallViewModel this$0;

    public QuickCallDeleteEntity(ContactEntry contactEntry, QuickCallViewModel quickCallViewModel, int i, ResumeHandle<? super QuickCallDeleteEntity> continuation) {
        super(2, continuation);
        this.$entry = contactEntry;
        this.this$0 = quickCallViewModel;
        this.$position = i;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TaskScope coroutineScope = (TaskScope) obj;
        return ((QuickCallDeleteEntity) create((ResumeHandle) continuation, coroutineScope)).invokeSuspend(Unit.a);
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        return new QuickCallDeleteEntity(this.$entry, this.this$0, this.$position, continuation);
    }

    // Clears the stored entry matching the given one and notifies the deleted position.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List entries = QuickCallStore.load();
        Iterator it = entries.iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (this.$entry.id == ((ContactEntry) next2).id) {
                next = next2;
                break;
            }
        }
        ContactEntry contactEntry = (ContactEntry) next;
        if (contactEntry != null) {
            contactEntry.number = "";
            contactEntry.name = "";
            this.$entry.name = "";
            this.$entry.number = "";
            KvStore kvStore = KvStore.INSTANCE;
            String json = JsonUtils.getGson().i(entries);
            kvStore.getClass();
            KvStore.putString("", json);
        }
        this.this$0.deleteEvent.i(new Integer(this.$position));
        return Unit.a;
    }
}
