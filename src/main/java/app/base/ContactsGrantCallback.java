/*
 * Handles the contacts permission result, continuing the chain started by CallLogGrantCallback.
 * Outside the settings flow it logs an allow or refuse event. It then requests notification
 * permission with 0 and reports the granted flag to onContactsGranted.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactsGrantCallback implements Function2 {
    public final boolean fromSettings;
    public final AppMVVMActivity host;

    public ContactsGrantCallback(boolean fromSettings, AppMVVMActivity host) {
        this.fromSettings = fromSettings;
        this.host = host;
    }

    @Override
    public Object invoke(Object granted, Object sysDialogShown) {
        boolean g = (Boolean) granted;
        boolean sys = (Boolean) sysDialogShown;
        if (!fromSettings) {
            host.logGrantEvent(g ? "new_grant_contacts_allow_count" : "new_grant_contacts_refuse_count", null);
        }
        host.requestNotificationPermission(0);
        host.onContactsGranted(g);
        return Unit.INSTANCE;
    }
}
