/*
 * A coroutine body that loads the caller list once and posts that list to
 * MainViewModel.resultItems. MainViewModel.loadData launches it on the IO dispatcher. create and
 * invoke follow the suspend-lambda protocol, building a new instance bound to the same view model
 * for each start. invokeSuspend runs straight through and never suspends.
 */
package app.block;

import app.helpers.AppFeatureUtils;
import app.network.model.BlockTypeResponse;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.function.main.vm.MainViewModel$requestReasons$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestReasonsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public RequestReasonsCoroutine(MainViewModel viewModel, Continuation<? super RequestReasonsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestReasonsCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RequestReasonsCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);

        // The call runs synchronously on the launching dispatcher. A null response leaves
        // resultItems as it was, so observers keep the last list. postValue is used because this
        // code runs off the main thread.
        BlockTypeResponse blockTypeResponse = AppFeatureUtils.loadCallerList(true);
        if (blockTypeResponse != null) {
            viewModel.resultItems.postValue(blockTypeResponse.getList());
        }

        return Unit.INSTANCE;
    }
}
