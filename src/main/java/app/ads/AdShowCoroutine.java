/*
 * A two-argument suspend lambda that asks an AdAdapterBase to show a NativeAdContainer inside a
 * ViewGroup, and reports a refusal to a MediationAdapter. create copies the captured adapter,
 * activity, container, ad view and loader into a new instance bound to the completion
 * continuation. invoke builds that instance and runs invokeSuspend directly, and the body never
 * suspends.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.nativead.NativeAdContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdAdapterBase adManager;
    public final FragmentActivity fragmentActivity;
    public final ViewGroup container;
    public final NativeAdContainer adRequest;
    public final MediationAdapter loader;

    public AdShowCoroutine(AdAdapterBase adManager, FragmentActivity fragmentActivity, ViewGroup container, NativeAdContainer adRequest, MediationAdapter loader, Continuation continuation) {
        super(2, continuation);
        this.adManager = adManager;
        this.fragmentActivity = fragmentActivity;
        this.container = container;
        this.adRequest = adRequest;
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AdShowCoroutine(adManager, fragmentActivity, container, adRequest, loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdShowCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, so showIn is not called in that
        // case.
        ResultKt.throwOnFailure(result);
        NativeAdContainer adView = adRequest;
        // A false return from showIn becomes a failed callback on the loader with code -20012. A
        // true return reports nothing from here.
        if (!adManager.showIn(container, adView)) {
            loader.failed(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
