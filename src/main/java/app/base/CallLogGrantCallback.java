/*
 * Handles the result of the call-log permission request. Unless the request came from settings, it
 * logs an allow or refuse event. In every case it then moves on to the contacts request with the
 * same fromSettings flag and calls onCallLogGranted, whether or not access was given.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallLogGrantCallback implements Function2 {
    public final boolean fromSettings;
    public final AppMVVMActivity host;

    public CallLogGrantCallback(boolean fromSettings, AppMVVMActivity host) {
        this.fromSettings = fromSettings;
        this.host = host;
    }

    @Override
    public Object invoke(Object granted, Object sysDialogShown) {
        boolean g = (Boolean) granted;
        boolean sys = (Boolean) sysDialogShown;
        if (!fromSettings) {
            host.logGrantEvent(g ? "new_grant_calllogs_allow_count" : "new_grant_calllogs_refuse_count", null);
        }
        host.requestContactsPermission(fromSettings);
        host.onCallLogGranted();
        return Unit.INSTANCE;
    }
}
