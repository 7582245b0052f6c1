/*
 * Logs push-arrival analytics and may start a call-log update check. It runs four independent
 * checks in order, and each is throttled by its own stored timestamp through GlobalKt.daysBetween.
 * A null context skips all of them.
 */
package app.push;

import android.content.Context;

import analytics.AnalyticsLogger;
import app.consent.GlobalKt;
import app.helpers2.BlockListChecker;
import app.logging.KvStore;
import app.permission.ContextPermissionChecker;

import com.obvavo.contact.elbelio.MyApp;

import sync.CallLogSyncHelper;

public final class PushArrivalReporter {
    /**
     * Kept only in memory, so it is 0 after each process start. The first eligible call after a
     * start therefore passes the two-hour gap.
     */
    public static long lastPushCheckTime;

    public static void reportPushArrival(Context context) {
        if (context == null) return;
        long abCorePopLastTime = KvStore.getLong("send_push_ablecorepop", 0L);
        if (GlobalKt.daysBetween(System.currentTimeMillis(), abCorePopLastTime) > 0) {
            String abCorePopOption = null;
            // Default-dialer status wins. "combine" needs both call-log permissions, the
            // phone-state permission and the spam role. With neither, nothing is logged and the
            // timestamp stays unchanged, so the check repeats on the next call.
            if (BlockListChecker.isDefaultDialer(context)) {
                abCorePopOption = "defaultphone";
            } else if (ContextPermissionChecker.hasPermissions(context, new String[]{"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"})
                    && ContextPermissionChecker.hasPermissions(context, new String[]{"android.permission.READ_PHONE_STATE"})
                    && BlockListChecker.isSpamRoleHeld(context)
            ) {
                abCorePopOption = "combine";
            }
            if (abCorePopOption != null) {
                AnalyticsLogger.logEvent("ica_push_arrive_ablecorepop_count", abCorePopOption);
                KvStore.putLong(System.currentTimeMillis(), "send_push_ablecorepop");
            }
        }

        // Each block below has its own KvStore key, so logging one event does not throttle
        // another.
        long defaultDialerLastTime = KvStore.getLong("push_arrive_defaultph_count", 0L);
        if (GlobalKt.daysBetween(System.currentTimeMillis(), defaultDialerLastTime) > 0 && BlockListChecker.isDefaultDialer(context)) {
            AnalyticsLogger.logEvent("ica_push_arrive_defaultph_count");
            KvStore.putLong(System.currentTimeMillis(), "push_arrive_defaultph_count");
        }

        long defaultSafePhoneLastTime = KvStore.getLong("push_arrive_defaultspam_count", 0L);
        if (GlobalKt.daysBetween(System.currentTimeMillis(), defaultSafePhoneLastTime) > 0 && BlockListChecker.isSpamRoleHeld(context)) {
            AnalyticsLogger.logEvent("ica_push_arrive_defaultspam_count");
            KvStore.putLong(System.currentTimeMillis(), "push_arrive_defaultspam_count");
        }

        long checkUpdateLastTime = KvStore.getLong("ica_push_arrive_update", 0L);

        // Both gates must pass: a positive daysBetween against "ica_push_arrive_update" and more
        // than 7,200,000 ms since lastPushCheckTime. Example: after a check at 10:00, a call at
        // 11:30 is skipped and one at 12:01 passes the time gate.
        if (GlobalKt.daysBetween(System.currentTimeMillis(), checkUpdateLastTime) > 0 && System.currentTimeMillis() - lastPushCheckTime > 2 * 60 * 60 * 1000L) {
            MyApp app = MyApp.getInstance();
            // 最后一个参数为默认参数掩码
            CallLogSyncHelper.checkCallLogUpdateAI(new CallLogSyncHelper(app), false, false, null, 5);
            lastPushCheckTime = System.currentTimeMillis();
        }
    }
}
