/*
 * Coroutine body that calls notifyLoaded on one banner ad and completes without ever suspending.
 * AdBannerListener launches it on GlobalScope after a successful load.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TradPlusBannerAd bannerAd;

    public AdLoadCoroutine(TradPlusBannerAd ownerAd, Continuation continuation2) {
        super(2, continuation2);
        bannerAd = ownerAd;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AdLoadCoroutine(bannerAd, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // scope argument is ignored.
        return new AdLoadCoroutine(bannerAd, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the ad is notified.
        ResultKt.throwOnFailure(obj);
        bannerAd.notifyLoaded();
        return Unit.INSTANCE;
    }
}
