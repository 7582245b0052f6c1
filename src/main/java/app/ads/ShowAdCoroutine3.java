/*
 * Coroutine that arms a fresh expire timer for an ad controller and then asks the show checker to
 * show the ad in the given activity. If show returns false, it fails the controller with -20012.
 */
package app.ads;

import android.app.Activity;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowAdCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdController adManager;
    public final AdAdapterBase showChecker;
    public final Activity activity;

    public ShowAdCoroutine3(AdController adManager, AdAdapterBase showChecker, Activity activity, Continuation continuation2) {
        super(2, continuation2);
        this.adManager = adManager;
        this.showChecker = showChecker;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowAdCoroutine3(this.adManager, this.showChecker, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowAdCoroutine3) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseAdController adController = adManager;
        // The previous timer is cancelled before the new one is stored, so at most one expire task
        // stays pending for the controller.
        adController.cancelExpireTimer();
        Timer timer = new Timer();
        adController.setExpireTimer(timer);
        ExpireTimerTask timerTask = new ExpireTimerTask(adController);
        // ExpireTimerTask runs once after getInitDelayMillis, on the Timer's own thread rather
        // than the coroutine's.
        timer.schedule(timerTask, adController.getInitDelayMillis());
        // The expire timer stays scheduled even when the show call returns false and the failure
        // is reported.
        if (!showChecker.show(activity)) {
            adController.failed(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
