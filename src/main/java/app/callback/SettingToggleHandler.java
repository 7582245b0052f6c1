/*
 * Consumes a two-argument permission outcome: the first argument is a Boolean value and, for
 * variant 0, the second is a Boolean grant flag. Variant 0 posts the value to the ringtone view
 * model's notificationsEnabled data. It then either queues a DelayedAction or asks the view model
 * to refresh its notification status. Any other variant forwards the value to the activity's
 * onPermissionResult.
 */
package app.callback;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;

import app.base.AppMVVMActivity;
import app.work.unfinished.DelayedAction;
import app.listeners.LifecycleLaunchKt;
import phone.ringtone.RingtoneSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingToggleHandler implements Function2 {
    public final int variant;
    public final AppMVVMActivity activity;

    public SettingToggleHandler(AppMVVMActivity appMVVMActivity, int i) {
        this.variant = i;
        this.activity = appMVVMActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppMVVMActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        switch (this.variant) {
            case 0: {
                boolean granted = (Boolean) obj2;
                // Variant 0 requires the activity to be a PhoneSettingActivity whose view model is
                // a RingtoneSettingsViewModel; otherwise these casts throw ClassCastException.
                AppMVVMActivity baseActivity = (PhoneSettingActivity) activity;
                ((RingtoneSettingsViewModel) baseActivity.getViewModel()).getNotificationsEnabled().postValue(value);
                if (granted) {
                    LifecycleLaunchKt.launchLifecycleTask(baseActivity, 500L, new DelayedAction(baseActivity, 2));
                } else {
                    ((RingtoneSettingsViewModel) baseActivity.getViewModel()).refreshNotificationStatus();
                }
                return Unit.INSTANCE;
            }
            default:
                activity.onPermissionResult(value);
                return Unit.INSTANCE;
        }
    }
}
