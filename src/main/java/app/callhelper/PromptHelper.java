/*
 * Decides, each time MainActivity calls in, whether to show one SubscribeDialog, and shows at most
 * one per call. It returns early when canNotify is true or another dialog is already active. A
 * guide tied to the day's interstitial count comes next. After that come three one-shot prompts,
 * gated by install age and by a once-per-day timestamp. All counters, flags and times persist in
 * KvStore, and each show writes its marker to KvStore before the method returns.
 */
package app.callhelper;

import app.analytics.AccountManager;
import common.Constants;
import app.logging.DialogTracker;
import app.logging.KvStore;
import app.consent.GlobalKt;
import app.tracking.AbTestHelper;

import blockhelper.BlockHelperManager;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.jetbrains.annotations.NotNull;

import subscribe.dialog.SubscribeDialog;

public final class PromptHelper {

    public static void maybeShowPrompt(@NotNull MainActivity mainActivity) {

        // A true result from canNotify ends the method before any counter, flag or timestamp is
        // read or written.
        if (AccountManager.INSTANCE.canNotify()) {
            return;
        }

        // 弹窗显示中不进行其他弹窗操作
        if (DialogTracker.SingletonHolder.INSTANCE.getActiveDialog() != null) {
            return;
        }

        KvStore.INSTANCE.getClass();

        // 获取插屏广告最后显示时间
        long lastShowTime = KvStore.getLong("ShowInterTime", 0L);

        Constants.Companion companion = Constants.Companion;

        // 获取插屏广告显示次数（跨天则为 0）
        int InterShowCount = 0;
        // When daysBetween reports a positive gap since the last interstitial, the stored count is
        // ignored and 0 is used, so the guide branch cannot run.
        if (GlobalKt.daysBetween(System.currentTimeMillis(), lastShowTime) <= 0) {
            InterShowCount = KvStore.getInt("InterShowCount", InterShowCount);
        }

        // At least two interstitials on the current day are needed; with a count of 1, control
        // skips straight to the install-age check.
        if (InterShowCount >= 2) {

            // 获取显示订阅指南的时间
            KvStore.INSTANCE.getClass();
            long lastGuideTime = KvStore.getLong("ShowSubscribeGuide", 0L);

            AbTestHelper.INSTANCE.getClass();
            // 引导次数上限
            int intValue = AbTestHelper.getConfigInt(3, "removead_guide_times");

            // 获取未知号码显示次数
            int callFinishUnKnowShowCount = KvStore.getInt("CallFinishUnKnowShowCount", 0);

            // Both parts must hold: no guide yet on the current day, and fewer guides counted than
            // the cap. For example, with a cap of 3 and a count of 2, z is true and the count
            // becomes 3; a later day then sees 3 < 3 and gets false.
            boolean z = (GlobalKt.daysBetween(System.currentTimeMillis(), lastGuideTime) > 0) && (callFinishUnKnowShowCount < intValue);
            if (z) {
                // The counter and the time are stored before show is called, so an exception from
                // show still uses up one attempt.
                KvStore.putInt(callFinishUnKnowShowCount + 1, "CallFinishUnKnowShowCount");
                KvStore.putLong(System.currentTimeMillis(), "ShowSubscribeGuide");
            }
            // When the guide is not due, control falls through to the install-age check instead of
            // returning.
            if (z) {
                new SubscribeDialog(mainActivity).show();
                return;
            }

        }

        if (GlobalKt.getDaysSinceInstall() < 3) {
            return;
        }

        KvStore.INSTANCE.getClass();
        long lastPromptTime = KvStore.getLong("G4mX8ZxLSjtMz2JQsyasaH", 0L);
        // Limits the three prompts below to one per day, because each of them rewrites this same
        // timestamp when it shows.
        boolean z2 = GlobalKt.daysBetween(System.currentTimeMillis(), lastPromptTime) > 0;
        if (!z2) {
            return;
        }

        BlockHelperManager.INSTANCE.getClass();
        KvStore.INSTANCE.getClass();
        long storedValue = KvStore.getLong("DikTWSrkXXfyXDvy", 0L);

        // The three blocks below are tried in order, and each is one-shot: once its boolean is
        // stored as true it never shows again, and only the first eligible block runs per call.
        // This first one needs a nonzero stored long; 0 is also the default when the key is
        // absent.
        if (storedValue != 0) {
            if (!KvStore.getBoolean("ghepFffTHJJ5aVG3JZ80EI", false)) {
                new SubscribeDialog(mainActivity).show();

                KvStore.putBoolean("ghepFffTHJJ5aVG3JZ80EI", true);

                long currentTimeMillis = System.currentTimeMillis();

                KvStore.INSTANCE.getClass();
                KvStore.putLong(currentTimeMillis, "G4mX8ZxLSjtMz2JQsyasaH");
                return;
            }
        }

        if (KvStore.getBoolean("Z5M39Lw2ei42qocpExvn0T", false)) {
            if (!KvStore.getBoolean("af6PPGrvL7q0IqYdq8uHYj", false)) {
                new SubscribeDialog(mainActivity).show();
                KvStore.putBoolean("af6PPGrvL7q0IqYdq8uHYj", true);
                long currentTimeMillis3 = System.currentTimeMillis();
                KvStore.INSTANCE.getClass();
                KvStore.putLong(currentTimeMillis3, "G4mX8ZxLSjtMz2JQsyasaH");
                return;
            }
        }

        KvStore.INSTANCE.getClass();
        if (KvStore.getBoolean("UF6zgzFcxfBt1FiJpdDJuR", false)) {
            if (!KvStore.getBoolean("R4G4sWKNmktmcLJwDxtVmJ", false)) {
                new SubscribeDialog(mainActivity).show();
                KvStore.putBoolean("R4G4sWKNmktmcLJwDxtVmJ", true);
                long currentTimeMillis4 = System.currentTimeMillis();
                KvStore.INSTANCE.getClass();
                KvStore.putLong(currentTimeMillis4, "G4mX8ZxLSjtMz2JQsyasaH");
                return;
            }
        }
    }
}
