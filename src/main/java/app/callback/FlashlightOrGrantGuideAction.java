/*
 * Zero-argument callback with two behaviours, picked by the branch number. Branch 0 is built by
 * FlashlightRewardedSwitchListener and runs after the rewarded ad flow. It applies the requested
 * switch state by storing an int and showing or hiding the flashlight screen's second section. Any
 * other branch logs a cancel event when the flag is set, then calls the target function with
 * false. Both branches return Unit.
 */
package app.callback;

import android.view.View;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;

import app.ui.binding.SettingsLayoutBinding;
import app.logging.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlashlightOrGrantGuideAction implements Function0 {

    // 0: flashlight switch result, otherwise grant guide cancel callback
    public final int branch;

    /**
     * In branch 0 this is the requested switch state; otherwise it decides whether the cancel
     * event is logged.
     */
    public final boolean flag;

    /**
     * Cast at invoke time: a FlashlightSettingActivity in branch 0, a Function1 taking a Boolean
     * otherwise.
     */
    public final Object target;

    public FlashlightOrGrantGuideAction(int i, Object obj, boolean z) {
        this.branch = i;
        this.flag = z;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        boolean flag = this.flag;
        switch (this.branch) {
            case 0:
                int i = FlashlightSettingActivity.defaultValue;
                if (flag) {
                    AnalyticsLogger.logEvent("phset_flash_open_count");
                    KvStore.INSTANCE.getClass();
                    // The stored int is inverted against the switch: on writes 0 and off writes 1.
                    KvStore.putInt(0, "kN6Yaf0PC4LFn5Qj");
                } else {
                    KvStore.INSTANCE.getClass();
                    KvStore.putInt(1, "kN6Yaf0PC4LFn5Qj");
                }
                View view = ((SettingsLayoutBinding) ((FlashlightSettingActivity) target).getBinding()).secondSectionLayout;
                if (flag) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so hiding also frees the section's
                    // space.
                    view.setVisibility(0);
                    break;
                } else {
                    view.setVisibility(8);
                }
                break;
            default:
                if (flag) {
                    AnalyticsLogger.logEvent("grantguide_cancel", "floatball");
                }
                ((Function1) target).invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
