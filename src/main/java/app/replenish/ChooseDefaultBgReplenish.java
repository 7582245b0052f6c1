/*
 * Posts a one-time CHOOSE_DEFAULT_BG notification. isEligible requires an hour from 12 to 21, the
 * shown flag unset, an install age of at least the A/B-configured day count, and an empty stored
 * string. shouldShow also needs the authorize_permission flag and canNotify, and sets the shown
 * flag after a successful post, so later eligibility checks return false.
 */
package app.replenish;

import android.content.Context;
import android.text.TextUtils;

import app.consent.GlobalKt;
import kotlin.coroutines.Continuation;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.util.HourUtil;
import app.tracking.AbTestHelper;

import org.jetbrains.annotations.NotNull;

public final class ChooseDefaultBgReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {

        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        BlockReason reason = BlockReason.CHOOSE_DEFAULT_BG;

        boolean shown = false;
        boolean hm = KvStore.getBoolean("authorize_permission", false);

        if (hm && CallerReminderNotifier.canNotify() && CallerReminderNotifier.showNotification(notifier, context, reason, null, null, 12)) {
            shown = true;
        }

        boolean t = shown;

        if (t) {
            KvStore.putBoolean("KZ7jNoCMNk", true);
        }

        return t;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {
        // An hour of 22 or later, or before 12, fails at once; e.g. an app installed 4 days ago
        // with a threshold of 3, checked at 15:00 with the flag unset and the string empty, yields
        // true.
        int hour = HourUtil.getHourOfDay();

        if (hour >= 12 && hour < 22) {

            boolean alreadyShown = KvStore.getBoolean("KZ7jNoCMNk", false);
            if (alreadyShown) {
                return false;
            }

            int days = AbTestHelper.getConfigInt(3, "push_callbg_register");


            int installDays = GlobalKt.getDaysSinceInstall();
            boolean notStickerSetAvail = installDays >= days;

            String sticker = KvStore.getStringOrEmpty("3xHwPGIGb3");
            boolean stickerNotSet = TextUtils.isEmpty(sticker);

            if (!notStickerSetAvail) {
                return false;
            }

            sticker = KvStore.getStringOrEmpty("3xHwPGIGb3");

            stickerNotSet = TextUtils.isEmpty(sticker);

            return stickerNotSet;
        } else {
            return false;
        }

    }
}
