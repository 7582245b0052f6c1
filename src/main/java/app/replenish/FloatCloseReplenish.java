/*
 * Posts the FLOAT_CLOSE notification once, when BlockListChecker reports enabled or active but
 * overlay permission is missing. isEligible requires the HourUtil window, that block-list state,
 * SYSTEM_ALERT_WINDOW not granted, and a flag that defaults to true. shouldShow, which unlike the
 * sibling entries does not read authorize_permission, clears that flag after a successful post.
 */
package app.replenish;

import android.content.Context;

import com.obvavo.contact.elbelio.MyApp;

import kotlin.coroutines.Continuation;
import app.helpers2.BlockListChecker;
import app.logging.KvStore;
import app.notification.BlockReason;
import app.notification.CallerReminderNotifier;
import app.permission.ContextPermissionChecker;
import app.util.HourUtil;

import org.jetbrains.annotations.NotNull;

public final class FloatCloseReplenish implements Replenish {

    @Override
    public final boolean shouldShow(@NotNull Context context) {

        boolean shown;
        CallerReminderNotifier notifier = CallerReminderNotifier.INSTANCE;
        BlockReason reason = BlockReason.FLOAT_CLOSE;


        if (CallerReminderNotifier.canNotify() && CallerReminderNotifier.showNotification(notifier, context, reason, null, null, 12)) {

            shown = true;
        } else {
            shown = false;
        }
        if (shown) {
            KvStore.putBoolean("JBtNXH69dilwo0K2bemzDq", false);
        }
        return shown;
    }

    @Override
    public final Object isEligible(@NotNull Continuation<? super Boolean> continuation) {
        boolean inTimeRange = HourUtil.isWithinWindow();

        if (!inTimeRange) {
            return false;
        }


        MyApp app = MyApp.getInstance();


        boolean permissionGranted = BlockListChecker.isBlockListEnabled(app) || BlockListChecker.isBlockListActive(app);
        if (!permissionGranted) {
            return false;
        }



        boolean overlayGranted = ContextPermissionChecker.hasPermissions(app, "android.permission.SYSTEM_ALERT_WINDOW");
        if (overlayGranted) {
            return false;
        }


        // A flag that was never written reads as true, so a fresh install stays eligible until
        // shouldShow stores false.
        boolean state = KvStore.getBoolean("JBtNXH69dilwo0K2bemzDq", true);

        return state;
    }

}
