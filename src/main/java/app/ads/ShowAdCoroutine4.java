package app.ads;

import android.app.Activity;

import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The rewarded counterpart of ShowAdCoroutine3: arms the loader's expire timer, then asks the
 * adapter to show the ad in the activity.
 */
public final class ShowAdCoroutine4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoaderWrapper loader;
    public final AdAdapterBase adapter;
    public final Activity activity;

    public ShowAdCoroutine4(AdLoaderWrapper loader, AdAdapterBase adapter, Activity activity, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAdCoroutine4(this.loader, this.adapter, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowAdCoroutine4) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BaseAdController controller = this.loader;
        // Only one expire task is pending per controller; it is armed before show is called.
        controller.cancelExpireTimer();
        Timer timer = new Timer();
        controller.setExpireTimer(timer);
        timer.schedule(new ExpireTimerTask(controller), controller.getInitDelayMillis());
        if (!this.adapter.show(this.activity)) {
            // A false return fails the show with -20012; the expire timer keeps running.
            controller.failed(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
