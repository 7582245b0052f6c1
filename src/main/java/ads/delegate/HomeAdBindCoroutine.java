/*
 * Coroutine body that NativeStyle6Delegate launches to request its home list native ad. Each
 * launch runs on a fresh instance made by create. invokeSuspend hands AdRequestHelper.runAdRequest
 * three things: AlnoLixCache's load result for the delegate's placement, a callback that calls the
 * delegate's showView, and a NativeAdLoadAction that loads and binds the ad with the stored
 * visibility. The body never suspends, so it finishes in one step and returns Unit.
 */
package ads.delegate;

import java.util.ArrayList;

import app.alnolix.AlnoLixCache;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.tracking.AdRequestHelper;

@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.delegate.NativeStyle6Delegate$showHomeAdBind$1", f = "NativeStyle6Delegate.kt", l = {}, m = "invokeSuspend")
public final class HomeAdBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeStyle6Delegate delegate;
    public final boolean visible;

    public HomeAdBindCoroutine(NativeStyle6Delegate delegate, boolean visible, Continuation completion) {
        super(2, (Continuation) completion);
        this.delegate = delegate;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HomeAdBindCoroutine(this.delegate, this.visible, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation continuation2 = (Continuation) continuation;
        // invoke builds a new instance tied to the given continuation before running it, so every
        // run carries the same delegate and visibility but keeps its own coroutine state.
        return ((HomeAdBindCoroutine) this.create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the request proceeds.
        ResultKt.throwOnFailure(result);
        NativeStyle6Delegate delegate = this.delegate;
        // The callback captures the delegate in a local, so it does not need this coroutine object
        // when it runs.
        Function0<Unit> callback = () -> { delegate.showView(); return Unit.INSTANCE; };
        NativeAdLoadAction action = new NativeAdLoadAction(delegate, this.visible);
        AdRequestHelper.runAdRequest(AlnoLixCache.loadAd(delegate.placement), callback, action);
        return Unit.INSTANCE;
    }
}
