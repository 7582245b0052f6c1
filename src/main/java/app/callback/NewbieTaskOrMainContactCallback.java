/*
 * Two-Boolean callback shared by two screens, chosen by the branch number. Branch 0 ignores both
 * values and finishes the newbie task screen. Any other branch takes the first value as the
 * contact permission result on the main screen. It logs allow or refuse and starts a contact sync
 * only when the permission was granted.
 */
package app.callback;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity;

import app.base.AppMVVMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewbieTaskOrMainContactCallback implements Function2 {

    // 0: newbie task result, otherwise the home contact permission result
    public final int branch;

    public final AppMVVMActivity host;

    public NewbieTaskOrMainContactCallback(AppMVVMActivity appMVVMActivity, int i) {
        this.branch = i;
        this.host = appMVVMActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AppMVVMActivity host = this.host;
        int branch = this.branch;
        Boolean z = (Boolean) obj;
        switch (branch) {
            case 0:
                // Both arguments are only unboxed, so a null one throws NullPointerException
                // before the screen finishes.
                z.booleanValue();
                ((Boolean) obj2).booleanValue();
                int i = NewbieTaskActivity.DEFAULT_INDEX6;
                ((NewbieTaskActivity) host).finish();
                return Unit.INSTANCE;
            default:
                // Unboxing throws on a null first argument. The second argument only goes through
                // getClass, which throws on null, and is otherwise unused.
                boolean granted = z;
                ((Boolean) obj2).getClass();
                int i2 = MainActivity.DEFAULT_TAB;
                AnalyticsLogger.logEvent(granted ? "home_grant_contact_allow_count" : "home_grant_contact_refuse_count");
                if (granted) {
                    ((MainActivity) host).syncContacts();
                }
                return Unit.INSTANCE;
        }
    }
}
