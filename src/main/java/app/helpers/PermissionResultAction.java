/*
 * Two-argument callback that ignores the values it gets and asks the host activity to request the
 * spam role for the stored type.
 */
package app.helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.AppMVVMActivity;

public final class PermissionResultAction implements Function2 {
    public final AppMVVMActivity host;

    public final int type;

    public PermissionResultAction(AppMVVMActivity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Boolean) p0).getClass();
        ((Boolean) p1).getClass();
        host.requestSpamRole(type);
        return Unit.INSTANCE;
    }
}
