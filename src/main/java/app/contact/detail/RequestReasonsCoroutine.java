/*
 * Runs as the coroutine body that ContactDetailViewModel.loadData launches: it loads the caller
 * list with true and publishes its list to the view model's reasons. It has no suspension points,
 * so invokeSuspend runs straight through and returns Unit.
 */
package app.contact.detail;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.helpers.AppFeatureUtils;
import app.network.model.BlockTypeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.contact.vm.ContactDetailViewModel$requestReasons$1", f = "ContactDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestReasonsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The view model whose reasons field is written; each copy made by create shares the same one.
    public final ContactDetailViewModel viewModel;

    public RequestReasonsCoroutine(ContactDetailViewModel contactDetailViewModel, Continuation<? super RequestReasonsCoroutine> continuation) {
        // Arity 2 matches Function2, taking the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = contactDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance is made for each start, carrying the same view model and the new
        // continuation.
        return new RequestReasonsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestReasonsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        BlockTypeResponse loadCallerList = AppFeatureUtils.loadCallerList(true);
        // A null response leaves reasons untouched.
        if (loadCallerList != null) {
            this.viewModel.reasons.setValue(loadCallerList.getList());
        }
        return Unit.INSTANCE;
    }
}
