/*
 * Posts the DEFAULT_PERMISSION notification at most once per install day and, through a counter,
 * at most three times overall. isEligible checks the hour (9 to 21), the counter, the per-day key,
 * the A/B-configured install age, and that the block list is not both enabled and active.
 * shouldShow posts when authorize_permission and canNotify allow, then records the day and bumps
 * the counter.
 */
package app.replenish;

import android.content.Context;

import com.obvavo.contact.elbelio.MyApp;

import app.consent.GlobalKt;
import kotlin.coroutines.Continuation;
import app.helpers2.BlockListChecker;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.util.HourUtil;
import app.tracking.AbTestHelper;

import org.jetbrains.annotations.NotNull;

public final class DefaultPermissionReplenish implements Replenish {
    @Override
    public final boolean shouldShow(@NotNull Context context) {
        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        BlockReason reason = BlockReason.DEFAULT_PERMISSION;

        boolean shown = false;
        boolean hm = KvStore.getBoolean("authorize_permission", false);

        if (hm && CallerReminderNotifier.canNotify() && CallerReminderNotifier.showNotification(notifier, context, reason, null, null, 12)) {
            shown = true;
        }

        boolean t = shown;

        if (t) {
            int dayINus = GlobalKt.getDaysSinceInstall();
            int newDay = dayINus + 1;
            // Day keys use daysSinceInstall + 1, matching the key isEligible reads, so on install
            // day 0 the suffix is 1.
            String key = "fnggWM2XqI_" + newDay;

            KvStore.putBoolean(key, true);


            // A missing counter reads as 1, so successive shows store 2, 3 and 4; isEligible
            // rejects once the counter exceeds 3, which allows three shows.
            int temp = KvStore.getInt("u0q2PPeDdG", 1) + 1;
            // The value comes before the key in this putInt.
            KvStore.putInt(temp, "u0q2PPeDdG");

        }

        return t;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {
        int hour = HourUtil.getHourOfDay();

        if (hour >= 9 && hour < 22) {

            int days = GlobalKt.getDaysSinceInstall();

            int newDay = days + 1;

            String key = "fnggWM2XqI_" + newDay;
            boolean containsNewDay = KvStore.getBoolean(key, false);

            boolean poll = KvStore.getInt("u0q2PPeDdG", 1) > 3;
            if (poll) {
                return false;
            }

            if (containsNewDay) {
                return false;
            }


            int abtestDays = AbTestHelper.getConfigInt(1, "push_nodefaultapp_register");


            int installDays = GlobalKt.getDaysSinceInstall();
            boolean test = installDays >= abtestDays;


            MyApp app = MyApp.getInstance();
            boolean test2 = !(BlockListChecker.isBlockListEnabled(app) && BlockListChecker.isBlockListActive(app));

            if (!test) {
                return false;
            } else {
                return test2;
            }
        } else {
            return false;
        }
    }

}
