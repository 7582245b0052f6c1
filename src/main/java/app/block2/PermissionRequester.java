/*
 * Ignores both of its arguments and hides the activity's loading indicator. It then asks
 * PermissionHelper for READ_PHONE_STATE, passing a PermissionGrantedHandler built from the same
 * activity, fragment and callback, so that handler deals with the outcome.
 */
package app.block2;

import app.base.AppMVVMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.helpers.PermissionHelper;

public final class PermissionRequester implements Function2 {

    public final AppMVVMActivity activity;
    public final BlockFragment fragment;
    /**
     * Not called here; it is handed unchanged to PermissionGrantedHandler.
     */
    public final Function1 onGranted;

    public PermissionRequester(AppMVVMActivity activity, BlockFragment blockFragment, Function1 function1) {
        this.activity = activity;
        this.fragment = blockFragment;
        this.onGranted = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.activity.hideLoading();
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        PermissionGrantedHandler handler = new PermissionGrantedHandler(this.activity, this.fragment, this.onGranted);
        PermissionHelper.request(this.activity, handler, permissions);
        return Unit.INSTANCE;
    }
}
