/*
 * A single click listener class whose behaviour is picked by mode: mode 0 runs an optional
 * callback, and any other mode sends the message of a ThreadActivity.
 */
package app.helpers2;

import android.view.View;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import flashlight.RoleRequestFlag;

import kotlin.jvm.functions.Function0;

public final class ConfigurableClickListener implements View.OnClickListener {
    /**
     * mode decides how target is cast in onClick, so the two must be passed as a matching pair or
     * the cast fails.
     */
    public final int mode;
    public final Object target;

    public ConfigurableClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(View view) {
        Object obj = this.target;
        switch (mode) {
            case 0:
                // A null callback returns without doing anything, and nothing is logged.
                Function0 function0 = (Function0) obj;
                if (function0 != null) {
                    function0.invoke();
                    break;
                } else {
                    return;
                }
            default:
                ThreadActivity threadActivity = (ThreadActivity) obj;
                // Sending needs the default SMS role, otherwise ask for it first
                if (BlockListChecker.isDefaultSmsApp(MyApp.getInstance())) {
                    threadActivity.sendMessage(null);
                } else {
                    threadActivity.requestSmsRole(new RoleRequestFlag(4));
                }
                // Logged on both branches, whether the message was sent or the role was requested.
                AnalyticsLogger.logEvent("sms_send_click");
                break;
        }
    }
}
