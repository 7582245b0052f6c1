/*
 * Two menu click handlers chosen by $kind. Kind 0 runs the kind-0 ThreadBlockToggle behind the
 * SMS-permission gate and logs a block-click event. Any other kind refreshes the message
 * controller.
 */
package app.msg.thread;

import android.view.View;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreadMenuActions implements Function1 {
    public final int $kind;
    public final ThreadActivity this$0;

    public ThreadMenuActions(ThreadActivity threadActivity, int kind) {
        this.$kind = kind;
        this.this$0 = threadActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i10 = this.$kind;
        ThreadActivity threadActivity = this.this$0;
        switch (i10) {
            case 0:
                View view = (View) obj;
                // The toggle runs inside the callback, so it happens only when
                // runWithSmsPermission invokes it. The event below is logged at once, whatever the
                // outcome.
                threadActivity.runWithSmsPermission(() -> { new ThreadBlockToggle(threadActivity, 0).invoke(view); return Unit.INSTANCE; });
                AnalyticsLogger.logEvent("sms_block_click");
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                // The clicked view is ignored; the click only triggers the refresh.
                threadActivity.getMessageController().refresh();
                return Unit.INSTANCE;
        }
    }
}
