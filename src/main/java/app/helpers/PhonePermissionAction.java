/*
 * Two-argument callback that may refresh the host's data, then requests READ_PHONE_STATE and hands
 * PermissionHelper a PermissionResultAction, so the spam-role request for the same type follows
 * the phone permission result.
 */
package app.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.AppMVVMActivity;

public final class PhonePermissionAction implements Function2 {
    public final AppMVVMActivity host;

    public final int type;

    public PhonePermissionAction(AppMVVMActivity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        boolean askAgain = (Boolean) p0;
        ((Boolean) p1).getClass();
        AppMVVMActivity host = this.host;
        // The refresh runs only when the first argument is true; the second is checked for type
        // but not used.
        if (askAgain) {
            host.refreshData(false, false);
        }
        String[] neededPermissions = new String[]{"android.permission.READ_PHONE_STATE"};
        PermissionHelper.requestPermissions(host, new PermissionResultAction(host, type), neededPermissions);
        return Unit.INSTANCE;
    }
}
