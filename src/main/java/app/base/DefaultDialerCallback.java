/*
 * Runs one of two actions chosen by kind. Kind 0 records the splash source as the default-dialer
 * permission and opens default apps settings with 1019. Through launchLifecycleTask with 500L it
 * then queues GrantGuideDismissListener kind 1, which logs an allow event if the app has become
 * the default dialer. Any other kind reports whether the app is the default SMS app.
 */
package app.base;

import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.helpers2.BlockListChecker;
import app.listeners.LifecycleLaunchKt;

public final class DefaultDialerCallback implements Function0 {
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                SplashActivity.sourceMarked = true;
                SplashActivity.sourceValue = "permission_default_dialer";
                host.openDefaultAppsSettings(1019);
                LifecycleLaunchKt.launchLifecycleTask(host, 500L, new GrantGuideDismissListener(host, 1));
                return Unit.INSTANCE;
            }
            default: {
                host.onDefaultSmsResult(BlockListChecker.isDefaultSmsApp(host));
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final AppMVVMActivity host;

    public DefaultDialerCallback(AppMVVMActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
