/*
 * Two-argument callbacks that receive permission results, each picked by kind. Kind 0 sends the
 * captured text as an SMS reply when the first flag is true. Every other kind logs an allow or
 * refuse event carrying the captured text, then tells the activity to continue.
 */
package app.ui.actions;

import app.base.AppMVVMActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationGuideAction implements Function2 {
    public final int kind;
    public final Object target;
    public final String text;

    public NotificationGuideAction(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                boolean granted = ((Boolean) first).booleanValue();
                ((Boolean) second).booleanValue();
                if (granted) {
                    ((SmsReplySheet) this.target).sendSms(this.text);
                }
                return Unit.INSTANCE;
            default:
                boolean allowed = ((Boolean) first).booleanValue();
                ((Boolean) second).getClass();
                // The event name reflects the first flag, but onNotificationGranted is called for
                // both outcomes. The getClass call above only forces a null check on the second
                // argument.
                String eventName = allowed ? "new_grant_notice_allow_count" : "new_grant_notice_refuse_count";
                String eventValue = this.text;
                AppMVVMActivity target = (AppMVVMActivity) this.target;
                target.logGrantEvent(eventName, eventValue);
                target.onNotificationGranted();
                return Unit.INSTANCE;
        }
    }
}
