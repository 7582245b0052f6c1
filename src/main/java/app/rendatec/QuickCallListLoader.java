/*
 * Coroutine body behind the view model's list reload. It reads the stored quick-call entries and
 * replaces the contents of the view model's items list with them. It then posts TRUE on
 * loadedEvent to signal that the list is ready.
 */
package app.rendatec;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import quickcall.QuickCallStore;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.call.vm.QuickCallViewModel$getQuickList$1", f = "QuickCallViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuickCallListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // View model whose items list and loadedEvent are updated.
    public final QuickCallViewModel this$0;

    public QuickCallListLoader(QuickCallViewModel quickCallViewModel, Continuation<? super QuickCallListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = quickCallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((QuickCallListLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickCallListLoader(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List entries = QuickCallStore.load();
        ArrayList arrayList = this.this$0.items;
        // Clearing and refilling keeps the same list object, so anything already holding items
        // sees the new contents rather than an old copy.
        arrayList.clear();
        arrayList.addAll(entries);
        // Posted only after items is refilled, so an observer that reads items on this signal sees
        // the loaded entries.
        this.this$0.loadedEvent.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
