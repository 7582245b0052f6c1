/*
 * Coroutine body that starts an app-open ad load for an AdmobAppOpenAdapter. It builds a request
 * from the adapter's precision value and calls AppOpenAd.load with an AppOpenLoadCallback bound to
 * the same adapter and ad unit. That callback later delivers the result. create copies the
 * captured adapter, unit id and context into a fresh instance.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppOpenLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdmobAppOpenAdapter owner;

    public final String adUnitId;

    public final Context context;

    public AppOpenLoadTask(AdmobAppOpenAdapter admobAppOpenAdapter, String adUnitId, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = admobAppOpenAdapter;
        this.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        return new AppOpenLoadTask(this.owner, this.adUnitId, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppOpenLoadTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdmobAppOpenAdapter admobAppOpenAdapter = this.owner;
        CoroutineSingletons coroutineUtil = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any load starts.
        ResultKt.throwOnFailure(result);
        try {
            AdRequest simpleRequest = AdUtils.buildSimpleAdRequest(admobAppOpenAdapter.precision);
            Context context = this.context;
            String adUnitId = this.adUnitId;
            AppOpenAd.load(context, adUnitId, simpleRequest, new AppOpenLoadCallback(admobAppOpenAdapter, adUnitId));
        } catch (Throwable e) {
            admobAppOpenAdapter.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        // Returns at once; the load finishes later through the callback, not by suspending here.
        return Unit.INSTANCE;
    }
}
