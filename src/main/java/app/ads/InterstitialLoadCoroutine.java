package app.ads;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that starts an interstitial ad load for one ad unit (InterstitialAdapter2.load).
 */
public final class InterstitialLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InterstitialAdapter2 adapter;
    public final String adUnitId;
    public final Context context;

    public InterstitialLoadCoroutine(InterstitialAdapter2 adapter, String adUnitId, Context context, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InterstitialLoadCoroutine(this.adapter, this.adUnitId, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((InterstitialLoadCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // As the other AdMob loads: anything thrown while building or starting the request is
        // reported as failure -10007.
        try {
            AdRequest request = AdUtils.buildSimpleAdRequest(this.adapter.priceText);
            InterstitialAd.load(this.context, this.adUnitId, request, new InterstitialLoadListener(this.adapter, this.adUnitId));
        } catch (Throwable e) {
            this.adapter.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
