package app.ads;

import app.ads.contract.Continuation2;
import app.ads.continuation.SuspendBlock;
import app.coroutine.ResultChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls onLoadFinished on the adapter; it holds no state beyond the adapter.
 */
public final class SplashAdTask extends SuspendBlock implements Function2 {
    public final SplashAdapter2 adapter;

    public SplashAdTask(SplashAdapter2 splashAdapter2, Continuation2 continuation) {
        super(2, continuation);
        this.adapter = splashAdapter2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh task for the given continuation, so one instance can be
        // launched more than once.
        return new SplashAdTask(this.adapter, (Continuation2) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new SplashAdTask(this.adapter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before the adapter is touched.
        ResultChecks.throwOnFailure(obj);
        SplashAdapter2 adapter = this.adapter;
        adapter.onLoadFinished();
        return Unit.INSTANCE;
    }
}
