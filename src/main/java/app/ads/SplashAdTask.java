/*
 * Coroutine body that calls onLoadFinished once on its SplashAdapter2; onAdLoaded launches it
 * after a successful load.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashAdapter2 adapter;

    public SplashAdTask(SplashAdapter2 splashAdapter2, Continuation continuation) {
        super(2, continuation);
        this.adapter = splashAdapter2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new SplashAdTask(this.adapter, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdTask(this.adapter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so onLoadFinished is then skipped.
        ResultKt.throwOnFailure(obj);
        SplashAdapter2 adapter = this.adapter;
        adapter.onLoadFinished();
        return Unit.INSTANCE;
    }
}
