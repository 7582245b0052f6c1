/*
 * A coroutine body that asks a banner controller to show its ad in a container of the given
 * activity and, if the controller refuses, reports error -20012 with ERROR_AD_SHOW_CALL to the
 * callback; it finishes in one step on whichever dispatcher launches it.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdapterBase controller;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final BannerAdapter2 callback;

    public ShowAdCoroutine2(BannerAdapterBase bannerAdapterBase, FragmentActivity activity, ViewGroup viewGroup, BannerAdapter2 bannerAdapter2, Continuation continuation2) {
        super(2, continuation2);
        this.controller = bannerAdapterBase;
        this.activity = activity;
        this.container = viewGroup;
        this.callback = bannerAdapter2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowAdCoroutine2(this.controller, this.activity, this.container, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create, so each call runs a fresh copy holding the same controller,
        // activity, container and callback.
        return ((ShowAdCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewGroup viewGroup = this.container;
        // Only a false return reaches the callback; an exception from showIn is not caught and
        // ends the coroutine instead.
        if (!this.controller.showIn(this.activity, viewGroup)) {
            this.callback.fail(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
