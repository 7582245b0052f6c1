/*
 * Handles a cancelled grant guide, chosen by kind. Kind 0 is the notification guide: it stores the
 * two flags GrantGuideOkListener sets, but with the first as false, bumps a stored counter and
 * calls onNotificationGranted. Any other kind logs a cancel for defaultcallid and reports the spam
 * role status.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsLogger;

import app.helpers2.BlockListChecker;
import app.logging.KvStore;

public final class GrantGuideCancelListener implements Function0 {
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                KvStore.putBoolean("ScKZecaRkgPBJybycQeFeb", false);
                KvStore.putBoolean("MILWWEkuycWqOPjZrgkkfr", true);
                // putLong takes the value before the key; an absent counter reads as 0, so the
                // first cancel stores 1 and a stored 2 becomes 3.
                KvStore.putLong(KvStore.getLong("DLQxUMMVgaSuimKPGlPTgU", 0L) + 1L, "DLQxUMMVgaSuimKPGlPTgU");
                host.onNotificationGranted();
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsLogger.logEvent("grantguide_cancel", "defaultcallid");
                host.onSpamRoleResult(BlockListChecker.isSpamRoleHeld(host));
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final AppMVVMActivity host;

    public GrantGuideCancelListener(AppMVVMActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
