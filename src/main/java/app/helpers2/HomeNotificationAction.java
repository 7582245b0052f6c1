/*
 * Handles the outcome of a notification permission request on the main screen, then runs the
 * onDone continuation.
 */
package app.helpers2;

import analytics.AnalyticsLogger;

import app.ads.TaskRunner;
import app.listeners.LifecycleLaunchKt;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.helpers.NotificationHelper;

public final class HomeNotificationAction implements Function2 {
    public final MainActivity activity;

    public final Function0<Unit> onDone;

    public HomeNotificationAction(MainActivity mainActivity, Function0<Unit> function0) {
        this.activity = mainActivity;
        this.onDone = function0;
    }

    public Object invoke(Object granted, Object alreadyGranted) {
        invoke(((Boolean) granted).booleanValue(), ((Boolean) alreadyGranted).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted, boolean alreadyGranted) {
        Function0<Unit> function0 = this.onDone;
        // When alreadyGranted is set, onDone is deferred by 500 ms through launchLifecycleTask and
        // no analytics event is logged.
        if (alreadyGranted) {
            LifecycleLaunchKt.launchLifecycleTask(this.activity, 500L, new TaskRunner(function0, 6));
            return;
        }
        // Otherwise the current notification setting decides whether the allow event is logged,
        // and onDone runs right away either way.
        if (new NotificationHelper(MyApp.getInstance()).notificationManager.areNotificationsEnabled()) {
            AnalyticsLogger.logEvent("home_daily_notice_allow");
        }
        function0.invoke();
    }
}
