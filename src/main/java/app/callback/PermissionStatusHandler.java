/*
 * Keeps the permission status line on the phone settings screen in step with a Boolean grant
 * result, and also opens the system app-details page. Variant 0 rewrites permissionText's click
 * handler, its formatted text and its compound icons for either the denied or the granted state.
 * Any other variant launches the app details settings and queues a DelayedAction through
 * launchLifecycleTask.
 */
package app.callback;

import android.graphics.drawable.Drawable;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;

import app.dispatch.CallbackDispatcher2;
import app.work.unfinished.DelayedAction;
import com.blankj.utilcode.util.AppUtils;
import app.ui.binding.PhoneSettingBinding;
import app.listeners.ClickUtils;
import app.listeners.LifecycleLaunchKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class PermissionStatusHandler implements Function1 {
    public final int variant;
    public final PhoneSettingActivity activity;

    public PermissionStatusHandler(PhoneSettingActivity phoneSettingActivity, int i) {
        this.variant = i;
        this.activity = phoneSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                Boolean granted = (Boolean) obj;
                // In the denied state the text becomes clickable through CallbackDispatcher2
                // variant 5 and shows both a start icon and an end icon.
                if (!granted) {
                    PhoneSettingBinding binding = activity.getBinding();
                    CallbackDispatcher2 clickAction = new CallbackDispatcher2(activity, 5);
                    ClickUtils.setOnClick(binding.permissionText, clickAction);
                    PhoneSettingBinding textBinding = activity.getBinding();
                    // The resource string is a format with a single argument, the app name;
                    // Arrays.copyOf with length 1 just passes String.format a one-element copy of
                    // that array.
                    String text = String.format(activity.getString(NPFog.d(2147300975)),
                            Arrays.copyOf(new Object[]{com.blankj.utilcode.util.AppUtils.getAppName()}, 1));
                    textBinding.permissionText.setText(text);
                    PhoneSettingBinding iconBinding = activity.getBinding();
                    Drawable startIcon = activity.getDrawable(NPFog.d(2145792443));
                    Drawable endIcon = activity.getDrawable(NPFog.d(2145792305));
                    iconBinding.permissionText.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null);
                } else {
                    PhoneSettingBinding binding = activity.getBinding();
                    // The granted state replaces the earlier handler with a no-op lambda instead
                    // of removing it, so a tap does nothing.
                    ClickUtils.setOnClick(binding.permissionText, v -> Unit.INSTANCE);
                    PhoneSettingBinding textBinding = activity.getBinding();
                    String text = String.format(activity.getString(NPFog.d(2147300887)),
                            Arrays.copyOf(new Object[]{com.blankj.utilcode.util.AppUtils.getAppName()}, 1));
                    textBinding.permissionText.setText(text);
                    PhoneSettingBinding iconBinding = activity.getBinding();
                    Drawable startIcon = activity.getDrawable(NPFog.d(2145792441));
                    // Passing null for the end slot clears any end icon set earlier by the denied
                    // state.
                    iconBinding.permissionText.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null);
                    // Only the granted path refreshes the activity's notification toggle.
                    activity.refreshNotificationToggle();
                }
                return Unit.INSTANCE;
            }
            default:
                AppUtils.launchAppDetailsSettings();
                // The DelayedAction is passed to launchLifecycleTask with 500L after the settings
                // page has been launched.
                LifecycleLaunchKt.launchLifecycleTask(activity, 500L, new DelayedAction(activity, 2));
                return Unit.INSTANCE;
        }
    }
}
