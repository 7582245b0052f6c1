package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;

/**
 * Coroutine body that calls notifyLoaded on the banner; the launcher in AdBannerListener starts it
 * on the main dispatcher.
 */
public final class AdLoadCoroutine extends SuspendLambda implements Function2 {
    public final TradPlusBannerAd bannerAd;

    public AdLoadCoroutine(TradPlusBannerAd ownerAd, Continuation2 continuation2) {
        super(2, continuation2);
        bannerAd = ownerAd;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new AdLoadCoroutine(bannerAd, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance bound to the given continuation and runs it at once;
        // it never suspends.
        return new AdLoadCoroutine(bannerAd, (Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown here before notifyLoaded runs.
        ResultKt.throwOnFailure(obj);
        bannerAd.notifyLoaded();
        return Unit.INSTANCE;
    }
}
