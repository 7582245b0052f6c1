package ads.delegate;

import java.util.ArrayList;

import app.alnolix.AlnoLixCache;

import binding.CeleryTaskRunner;

import continuation.Continuation2;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.ResultKt;

import app.tracking.AdRequestHelper;

/**
 * Coroutine that requests the home list ad for the placement, then runs NativeAdLoadAction.
 */
@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.delegate.NativeStyle6Delegate$showHomeAdBind$1", f = "NativeStyle6Delegate.kt", l = {}, m = "invokeSuspend")
public final class HomeAdBindCoroutine extends ContinuationImpl implements Function2 {
    public final NativeStyle6Delegate delegate;
    public final boolean visible;

    public HomeAdBindCoroutine(NativeStyle6Delegate delegate, boolean visible, Continuation2 completion) {
        super(2, (Continuation2) completion);
        this.delegate = delegate;
        this.visible = visible;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new HomeAdBindCoroutine(this.delegate, this.visible, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation2 continuation2 = (Continuation2) continuation;
        // Each invoke builds a fresh copy via create, so one instance can be launched more than
        // once.
        return ((HomeAdBindCoroutine) this.create(continuation2, scope)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any ad work starts.
        ResultKt.throwOnFailure(result);
        ArrayList pendingAds = AlnoLixCache.pendingAds;
        NativeStyle6Delegate delegate = this.delegate;
        CeleryTaskRunner callback = new CeleryTaskRunner(delegate, 7);
        NativeAdLoadAction action = new NativeAdLoadAction(delegate, this.visible);
        // The strategy cache's load result decides whether the callback or the load action runs.
        AdRequestHelper.runAdRequest(AlnoLixCache.loadAd(delegate.placement), callback, action);
        return Unit.a;
    }
}
