/*
 * Handles the phone-settings floating-window row in two roles chosen by variant. Any non-zero
 * variant logs a click event and asks PermissionHelper for overlay permission, passing a variant-0
 * instance as the callback. Variant 0 takes a Boolean result and, when it is true, logs the allow
 * event and hides the row.
 */
package app.callback;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;

import analytics.AnalyticsLogger;
import app.helpers.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatWindowSettingHandler implements Function1 {
    public final int variant;
    public final PhoneSettingActivity activity;

    public FloatWindowSettingHandler(PhoneSettingActivity phoneSettingActivity, int i) {
        this.variant = i;
        this.activity = phoneSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneSettingActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                // The argument must be a non-null Boolean, or unboxing fails; a false result
                // leaves the row visible and logs nothing.
                boolean allowed = (Boolean) obj;
                if (allowed) {
                    AnalyticsLogger.logEvent("phset_float_alllow");
                    activity.getBinding().floatWindowItem.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            default:
                AnalyticsLogger.logEvent("phset_float_click");
                PermissionHelper.requestOverlayPermission(activity, new FloatWindowSettingHandler(activity, 0));
                return Unit.INSTANCE;
        }
    }
}
