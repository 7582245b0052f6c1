package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.u_2;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.intrinsics.CoroutineState;
import app.nativead.NativeAdView;
import app.scope.CoroutineScope;
import app.suspending.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows a native ad inside the given container and reports a show failure back
 * to the loader.
 */
public final class AdShowCoroutine extends SuspendLambda implements Function2 {
    public final AdAdapterBase adManager;
    public final u_2 fragmentActivity;
    public final ViewGroup container;
    public final NativeAdView adRequest;
    public final MediationAdapter loader;

    public AdShowCoroutine(AdAdapterBase adManager, u_2 fragmentActivity, ViewGroup container, NativeAdView adRequest, MediationAdapter loader, Continuation2 continuation) {
        super(2, continuation);
        this.adManager = adManager;
        this.fragmentActivity = fragmentActivity;
        this.container = container;
        this.adRequest = adRequest;
        this.loader = loader;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        return new AdShowCoroutine(adManager, fragmentActivity, container, adRequest, loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdShowCoroutine) create((Continuation2) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NativeAdView adView = adRequest;
        // A false return from showIn is reported as error -20012 through the loader, so the caller
        // sees a failed show and not a silent no-op.
        if (!adManager.showIn(container, adView)) {
            loader.failed(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
