/*
 * Posts a one-time QUICK_CALL notification. isEligible requires an hour from 14 to 21, the shown
 * flag unset, an install age of at least the A/B-configured day count, and QuickCallSettings
 * reporting quick call available. shouldShow needs authorize_permission and canNotify, and sets
 * the flag after a successful post.
 */
package app.replenish;

import android.content.Context;

import app.consent.GlobalKt;
import kotlin.coroutines.Continuation;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import quickcall.QuickCallSettings;
import app.util.HourUtil;
import app.tracking.AbTestHelper;

import org.jetbrains.annotations.NotNull;

public final class QuickCallReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {
        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        BlockReason reason = BlockReason.QUICK_CALL;

        boolean shown = false;
        boolean hm = KvStore.getBoolean("authorize_permission", false);

        if (hm && CallerReminderNotifier.canNotify() && CallerReminderNotifier.showNotification(notifier, context, reason, null, null, 12)) {
            shown = true;
        }
        boolean t = shown;
        if (t) {
            KvStore.putBoolean("DJdN0GQi31", true);
        }
        return t;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {

        int hour = HourUtil.getHourOfDay();

        // E.g. at 13:59 or 22:00 the result is false without reading any stored value; at 16:00,
        // with the flag unset, 6 install days against a threshold of 5 and quick call available,
        // it is true.
        if (hour >= 14 && hour < 22) {


            boolean alreadyShown = KvStore.getBoolean("DJdN0GQi31", false);
            if (alreadyShown) {
                return false;
            }


            int abtestDays = AbTestHelper.getConfigInt(5, "push_quickdial_register");


            int installDays = GlobalKt.getDaysSinceInstall();
            boolean test = installDays >= abtestDays;

            QuickCallSettings.isQuickCallAvailable();

            if (!test) {
                return false;
            } else {
                return QuickCallSettings.isQuickCallAvailable();
            }
        } else {
            return false;
        }

    }

}
