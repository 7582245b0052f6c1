package app.block;

import app.helpers.AppFeatureUtils;
import app.network.model.BlockTypeResponse;

import continuation.Continuation;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

import suspension.CoroutineState;

/**
 * Coroutine body for loading the caller list into the view model.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.function.main.vm.MainViewModel$requestReasons$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestReasonsCoroutine extends ContinuationImpl implements Function2 {
    public final MainViewModel viewModel;

    public RequestReasonsCoroutine(MainViewModel viewModel, Continuation<? super RequestReasonsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new RequestReasonsCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation makes a fresh instance through create, so one instance is never resumed
        // twice.
        return ((RequestReasonsCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resume before doing work.
        ResultChecks.throwOnFailure(obj);

        // Nothing suspends here; loadCallerList runs blocking on the calling dispatcher.
        BlockTypeResponse blockTypeResponse = AppFeatureUtils.loadCallerList(true);
        // A null response leaves resultItems unchanged rather than clearing it.
        if (blockTypeResponse != null) {
            viewModel.resultItems.i(blockTypeResponse.getList());
        }

        return Unit.INSTANCE;
    }
}
