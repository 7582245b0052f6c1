/*
 * Result callback for the phone-state permission request started by PermissionRequester. It hides
 * the loading indicator and, 500 ms later within the fragment's lifecycle, runs a ScreenActionTask
 * built with 2, the fragment and the onDone callback. It reads neither of its two arguments, so it
 * acts the same way whatever the request returns.
 */
package app.block2;

import app.ads.ScreenActionTask;
import app.base.AppMVVMActivity;
import app.listeners.LifecycleLaunchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionGrantedHandler implements Function2 {

    public final AppMVVMActivity activity;
    public final BlockFragment fragment;
    public final Function1 onDone;

    public PermissionGrantedHandler(AppMVVMActivity activity, BlockFragment blockFragment, Function1 function1) {
        this.activity = activity;
        this.fragment = blockFragment;
        this.onDone = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.activity.hideLoading();
        LifecycleLaunchKt.launchDelayed(this.fragment, 500L, new ScreenActionTask(2, this.fragment, this.onDone));
        return Unit.INSTANCE;
    }
}
