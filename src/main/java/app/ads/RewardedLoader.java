/*
 * Coroutine body that starts a rewarded ad load for one placement. It builds an AdRequest from the
 * adapter's request parameters and calls RewardedAd.load with a RewardedLoadListener that carries
 * the result back to the adapter. create and invoke follow the suspend-lambda form, copying the
 * captured values into a new instance per continuation, and the body never suspends.
 */
package app.ads;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardedLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String placementId;
    public final SplashAdapter3 adapter;
    public final Context context;

    public RewardedLoader(String placementId, SplashAdapter3 adapter, Context context, Continuation completion) {
        super(2, completion);
        this.placementId = placementId;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RewardedLoader(this.placementId, this.adapter, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((RewardedLoader) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before any load is attempted.
        ResultKt.throwOnFailure(result);
        try {
            AdRequest request = AdUtils.buildSimpleAdRequest(this.adapter.requestParams);
            RewardedAd.load(this.context, this.placementId, request, new RewardedLoadListener(this.adapter, this.placementId));
        } catch (Throwable e) {
            this.adapter.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }

        return Unit.INSTANCE;
    }
}
