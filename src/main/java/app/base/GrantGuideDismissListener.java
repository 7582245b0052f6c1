/*
 * Kind 0 marks the splash source as call screening, opens default apps settings with 1021, and
 * queues ActionInvoker kind 5 through launchLifecycleTask with 500L; GrantGuideOkListener's
 * non-zero kind takes the same steps. Any other kind, as queued by DefaultDialerCallback, logs
 * grantguide_allow for defaultph only when the app is now the default dialer.
 */
package app.base;

import analytics.AnalyticsLogger;

import app.binding.ActionInvoker;
import app.helpers2.BlockListChecker;
import app.listeners.LifecycleLaunchKt;

import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GrantGuideDismissListener implements Function0 {
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "permission_call_screening";
                host.openDefaultAppsSettings(1021);
                LifecycleLaunchKt.launchLifecycleTask(host, 500L, new ActionInvoker(host, 5));
                return Unit.INSTANCE;
            }
            default: {
                if (BlockListChecker.isDefaultDialer(host)) {
                    AnalyticsLogger.logEvent("grantguide_allow", "defaultph");
                }
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final AppMVVMActivity host;

    public GrantGuideDismissListener(AppMVVMActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
