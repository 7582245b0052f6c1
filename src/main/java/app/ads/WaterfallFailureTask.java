/*
 * Coroutine body that reports a failed load to its AbstractAdLoader's config handler with
 * OmState.OM_FAILED and error -10006 "ERROR_LOAD_WATERFALL_NONE". Each invoke builds a fresh task
 * with the given continuation, so one instance can be launched more than once.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import admodel.AdError2;
import app.ads2.AdEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WaterfallFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractAdLoader owner;

    public WaterfallFailureTask(AbstractAdLoader abstractAdLoader, Continuation continuation) {
        super(2, continuation);
        this.owner = abstractAdLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new WaterfallFailureTask(this.owner, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaterfallFailureTask(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before anything is reported.
        ResultKt.throwOnFailure(obj);
        AbstractAdLoader abstractAdLoader = this.owner;
        AdEventHandler adEventHandler = abstractAdLoader.config;
        // With no config handler the failure is dropped and the task still completes with Unit.
        if (adEventHandler != null) {
            adEventHandler.onLoadResult(OmState.OM_FAILED, new AdError2(-10006, "ERROR_LOAD_WATERFALL_NONE"));
        }
        return Unit.INSTANCE;
    }
}
