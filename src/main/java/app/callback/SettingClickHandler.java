/*
 * Reacts to two setting rows on the phone settings screen, chosen by variant, and ignores its
 * argument in both roles. Variant 0 makes sure overlay permission is held before it runs a shared
 * success step, which stores a value through KvStore and applies the inactive style. Any other
 * variant logs a click event and opens PhoneBgSettingActivity.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;

import app.logging.KvStore;
import analytics.AnalyticsLogger;
import app.listeners.LifecycleLaunchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingClickHandler implements Function1 {
    public final int variant;
    public final PhoneSettingActivity activity;

    public SettingClickHandler(PhoneSettingActivity phoneSettingActivity, int i) {
        this.variant = i;
        this.activity = phoneSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                // The immediate path and the re-check path both use this step, so each applies the
                // same store-and-style action.
                Function0<Unit> onGranted = () -> { KvStore.putInt(12, "O8ZePw5fw5gm1o7c"); activity.applyInactiveStyle(); return Unit.INSTANCE; };
                if (Settings.canDrawOverlays(activity)) {
                    onGranted.invoke();
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName()));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    activity.startActivityForResult(intent, 101);
                    // Inside the task the grant is read again from Settings.canDrawOverlays
                    // instead of being taken from any activity result; if permission is still
                    // missing, nothing happens.
                    LifecycleLaunchKt.launchLifecycleTask(activity, 500L, () -> { if (Settings.canDrawOverlays(activity)) onGranted.invoke(); return Unit.INSTANCE; });
                }
                return Unit.INSTANCE;
            }
            default:
                AnalyticsLogger.logEvent("phset_callbg_click");
                activity.startActivity(new Intent(activity, PhoneBgSettingActivity.class));
                return Unit.INSTANCE;
        }
    }
}
