/*
 * Links the notification permission request to the extra tip on the phone settings screen. Variant
 * 0 requests POST_NOTIFICATIONS and routes the result through PermissionResultCallback into a
 * variant-0 SettingToggleHandler. Any other variant takes a Boolean and shows or hides
 * extraTipView.
 */
package app.callback;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.ui.binding.PhoneSettingBinding;
import app.consent.DeviceUtils;
import app.helpers.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationPermissionHandler implements Function1 {
    public final int variant;
    public final PhoneSettingActivity activity;

    public NotificationPermissionHandler(PhoneSettingActivity phoneSettingActivity, int i) {
        this.variant = i;
        this.activity = phoneSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                SettingToggleHandler onResult = new SettingToggleHandler(activity, 0);
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                // When isTiramisuOrLater is false, SplashActivity's static source fields are
                // marked with the notification-permission source before the request; otherwise
                // they are left untouched.
                if (!DeviceUtils.isTiramisuOrLater()) {
                    SplashActivity.sourceMarked = true;
                    SplashActivity.sourceValue = "permission_notification";
                }
                PermissionHelper.requestPermissions(activity, new app.callbacks.PermissionResultCallback(onResult, 1), permissions);
                return Unit.INSTANCE;
            }
            default: {
                Boolean hidden = (Boolean) obj;
                PhoneSettingBinding binding = activity.getBinding();
                // A null argument fails on unboxing; true maps to 8 (View.GONE) and false to 0
                // (View.VISIBLE).
                binding.extraTipView.setVisibility(hidden ? 8 : 0);
                return Unit.INSTANCE;
            }
        }
    }
}
