package app.ads;

import android.view.ViewGroup;

import androidx.fragment.app.u_2;

import app.continuation.Continuation2;
import app.coroutine.ResultKt;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineState;
import app.coroutine.scope.CoroutineScope2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdCoroutine2 extends SuspendLambda implements Function2 {
    public final BannerAdapterBase controller;
    public final u_2 activity;
    public final ViewGroup container;
    public final BannerAdapter2 callback;

    public ShowAdCoroutine2(BannerAdapterBase bannerAdapterBase, u_2 activity, ViewGroup viewGroup, BannerAdapter2 bannerAdapter2, Continuation2 continuation2) {
        super(2, continuation2);
        this.controller = bannerAdapterBase;
        this.activity = activity;
        this.container = viewGroup;
        this.callback = bannerAdapter2;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new ShowAdCoroutine2(this.controller, this.activity, this.container, this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdCoroutine2) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewGroup viewGroup = this.container;
        if (!this.controller.showIn(this.activity, viewGroup)) {
            this.callback.fail(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
