/*
 * Coroutine body that ends an ad request batch's waterfall by checking whether its registry now
 * holds an ad for the batch's placement. It reports OM_SUCCESS with no error if an ad is found,
 * and OM_FAILED with error -10006 otherwise. When the batch has no listeners, the outcome is not
 * reported anywhere.
 */
package app.ads;

import app.ads2.AdEventHandler;
import admodel.AdError2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that checks whether the registry holds an ad for the batch's placement
 * and reports success or `ERROR_LOAD_WATERFALL_NONE` to the batch's listeners.
 *
 * @param slot The [AdRequestBatch] whose callbacks receive the final outcome.
 */
public final class WaterfallCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdRequestBatch slot;

    public WaterfallCompletionCoroutine(AdRequestBatch slot, Continuation completion) {
        super(2, completion);
        this.slot = slot;
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        // Each new coroutine gets a fresh copy bound to its continuation and sharing the same
        // batch.
        return new WaterfallCompletionCoroutine(slot, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        // Builds a fresh instance so each invocation has its own continuation state.
        return new WaterfallCompletionCoroutine(slot, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in before the registry is checked.
        ResultKt.throwOnFailure(result);
        // The lookup happens when the body runs, so an ad added at any point before then counts as
        // a success.
        if (slot.registry.find(slot.placement) != null) {
            AdEventHandler cb = slot.listeners;
            if (cb != null) {
                cb.onLoadResult(OmState.OM_SUCCESS, null);
            }
        } else {
            AdEventHandler cb = slot.listeners;
            if (cb != null) {
                cb.onLoadResult(OmState.OM_FAILED,
                        new AdError2(-10006, "ERROR_LOAD_WATERFALL_NONE"));
            }
        }
        return Unit.INSTANCE;
    }
}
