/*
 * Posts one notification on install day 0, no earlier than an hour after install. shouldShow picks
 * its path from AppConfigManager.isFeatureEnabled: when true it calls notifyNearbyReport,
 * otherwise it posts OPEN_BLOCK behind the authorize_permission and canNotify checks. Success on
 * either path sets the flag that makes isEligible return false from then on.
 */
package app.replenish;

import android.content.Context;

import app.analytics.AppConfigManager;
import app.consent.GlobalKt;
import kotlin.coroutines.Continuation;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.util.HourUtil;

import org.jetbrains.annotations.NotNull;

public final class OpenBlockReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {
        boolean result = false;


        boolean enabled = AppConfigManager.isFeatureEnabled();
        boolean isRemoved = enabled;

        if (isRemoved) {
            CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
            if (notifier.notifyNearbyReport(context)) {
                result = true;
            }
        } else {
            CallerReminderNotifier notifier2 = CallerReminderNotifier.INSTANCE;
            boolean shown = KvStore.getBoolean("authorize_permission", false)
                    && CallerReminderNotifier.canNotify()
                    && CallerReminderNotifier.showNotification(notifier2, context, BlockReason.OPEN_BLOCK, null, null, 12);

            if (shown) {
                result = true;
            }
        }

        boolean t = result;

        if (t) {
            KvStore.putBoolean("58BU7jlufc", true);
        }

        return t;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {


        boolean shown = KvStore.getBoolean("58BU7jlufc", false);

        boolean inTimeRange = HourUtil.isWithinWindow();


        long versionCode = GlobalKt.getAppInstallTime();
        long timeSince = System.currentTimeMillis();
        boolean installedAMonthAgo = ((timeSince - versionCode) > 3600000);


        // The rejections below run in order: already shown, day 1 or later, under an hour since
        // install, and only then the HourUtil window.
        boolean isShown = KvStore.getBoolean("58BU7jlufc", false);
        if (isShown) {
            return false;
        }

        int daysSinceInstall = GlobalKt.getDaysSinceInstall();
        if (daysSinceInstall >= 1) {
            return false;
        }

        long manifestVal = GlobalKt.getAppInstallTime();
        long now = System.currentTimeMillis();
        long diff = now - manifestVal;

        // 3600000 ms is one hour: an app installed 30 minutes ago gives false, while one installed
        // 2 hours ago, on day 0 and inside the window, gives true.
        if (diff > 3600000) {
            boolean withinWindow = HourUtil.isWithinWindow();
            return withinWindow;
        } else {
            return false;
        }
    }
}
