package app.rendatec;

import app.coroutine.ResultChecks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.DebugInfo;
import lambdas.SuspendBlock;

import markers.SuspendMarker;

import quickcall.QuickCallStore;

import resume.ResumeHandle;

import scopes.TaskScope;

@DebugInfo(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$getQuickList$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallListLoader extends SuspendBlock implements Function2 {

    public final QuickCallViewModel this$0;

    public QuickCallListLoader(QuickCallViewModel quickCallViewModel, ResumeHandle<? super QuickCallListLoader> continuation) {
        super(2, continuation);
        this.this$0 = quickCallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TaskScope coroutineScope = (TaskScope) obj;
        return ((QuickCallListLoader) create((ResumeHandle) continuation, coroutineScope)).invokeSuspend(Unit.a);
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        return new QuickCallListLoader(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List entries = QuickCallStore.load();
        ArrayList arrayList = this.this$0.quickList;
        arrayList.clear();
        arrayList.addAll(entries);
        this.this$0.loadedEvent.i(Boolean.TRUE);
        return Unit.a;
    }
}
