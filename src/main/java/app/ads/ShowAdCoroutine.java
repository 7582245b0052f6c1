/*
 * Coroutine body that shows a loaded ad. It restarts the controller's expire timer, then asks the
 * BannerAdProvider2 to show in the given activity. When show returns false, it reports failure
 * -20012 on the controller.
 */
package app.ads;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import java.util.Timer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdInstance adapter;
    public final Activity activity;
    public final BannerAdProvider2 checker;

    public ShowAdCoroutine(AdInstance adapter, BannerAdProvider2 checker, Activity activity, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAdCoroutine(this.adapter, this.checker, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ShowAdCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseAdController controller = this.adapter;
        // Cancels the existing expiry timer before scheduling a fresh ExpireTimerTask after
        // getInitDelayMillis, so the expiry countdown restarts from this show call.
        controller.cancelExpireTimer();
        controller.setExpireTimer(new Timer()); controller.getExpireTimer().schedule(new ExpireTimerTask(controller), controller.getInitDelayMillis());

        // The timer is armed before show, so it stays scheduled even when show fails and failed is
        // reported.
        if (!this.checker.show(this.activity)) {
            controller.failed(-20012, "ERROR_AD_SHOW_CALL");
        }

        return Unit.INSTANCE;
    }
}
