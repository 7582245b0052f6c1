/*
 * Reacts to the default-dialer grant guide being cancelled when kind is 0: it logs a
 * grantguide_cancel event for defaultph and passes the current default-dialer status to
 * onDefaultDialerResult. Any other kind calls isDefaultSmsApp and returns.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsLogger;

import app.helpers2.BlockListChecker;

public final class DefaultDialerDismissListener implements Function0 {
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                AnalyticsLogger.logEvent("grantguide_cancel", "defaultph");
                host.onDefaultDialerResult(BlockListChecker.isDefaultDialer(host));
                return Unit.INSTANCE;
            }
            default: {
                BlockListChecker.isDefaultSmsApp(host);
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final AppMVVMActivity host;

    public DefaultDialerDismissListener(AppMVVMActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
