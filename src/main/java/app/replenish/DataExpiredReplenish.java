/*
 * Posts a one-time DATA_EXPIRED6 notification during the first install day. shouldShow needs the
 * authorize_permission flag, canNotify and a successful post, after which it sets the flag that
 * isEligible checks first.
 */
package app.replenish;

import android.content.Context;

import app.consent.GlobalKt;
import kotlin.coroutines.Continuation;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.util.HourUtil;

import org.jetbrains.annotations.NotNull;

public final class DataExpiredReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {
        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        BlockReason reason = BlockReason.DATA_EXPIRED6;

        boolean shown = false;
        boolean hm = KvStore.getBoolean("authorize_permission", false);

        if (hm
                && CallerReminderNotifier.canNotify()
                && CallerReminderNotifier.showNotification(notifier, context, reason, null, null, 12)) {
            shown = true;
        }

        boolean t = shown;

        if (t) {
            KvStore.putBoolean("LUz4lla6rE", true);
        }
        return t;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {
        // Checked first, so once the notification has been shown no other condition is read.
        boolean alreadyShown = KvStore.getBoolean("LUz4lla6rE", false);
        if (alreadyShown) {
            return false;
        }


        int daysSinceInstall = GlobalKt.getDaysSinceInstall();
        if (daysSinceInstall >= 1) {
            return false;
        }


        boolean isInRange = HourUtil.isWithinWindow();
        if (!isInRange) {
            return false;
        }

        long manifestVal = GlobalKt.getAppInstallTime();
        long now = System.currentTimeMillis();
        // 21600000 ms is 6 hours: e.g. an app installed 7 hours ago, still on day 0 and inside the
        // HourUtil window, is eligible; one installed 5 hours ago is not.
        long diff = now - manifestVal;

        return diff > 21600000;
    }
}
