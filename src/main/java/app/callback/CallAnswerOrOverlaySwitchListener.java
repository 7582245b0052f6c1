/*
 * Handles a checked-state change on one of two switches. The mode given at construction picks the
 * branch and the screen the host activity is cast to. Mode 0 reacts only to user presses and logs
 * the click. When turning on, it runs a permission chain before enabling call answering, and sends
 * a request with code 1000 when a check fails. Any other mode treats the switch as a desktop
 * floating window toggle: it asks for overlay permission if needed, otherwise it stores the choice
 * and shows or tears down the window held by DesktopWindowHelper.
 */
package app.callback;

import android.widget.CompoundButton;

import analytics.AnalyticsLogger;

import app.base.AppMVVMActivity;
import app.callhelper.DesktopWindowHelper;
import app.floating.FloatingWindow;
import app.helpers.PermissionHelper;
import app.helpers2.BlockListChecker;
import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

import app.permission.ContextPermissionChecker;

public final class CallAnswerOrOverlaySwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0: call answer switch on the TTS settings screen, otherwise the desktop window switch
    public final int mode;

    /**
     * Must be a TTSSettingActivity when mode is 0 and a MineCardInfoActivity otherwise, or the
     * casts in onCheckedChanged throw ClassCastException.
     */
    public final AppMVVMActivity host;

    public CallAnswerOrOverlaySwitchListener(AppMVVMActivity appMVVMActivity, int i) {
        this.mode = i;
        this.host = appMVVMActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        AppMVVMActivity appMVVMActivity = this.host;
        switch (i) {
            case 0:
                int i2 = TTSSettingActivity.DEFAULT_VALUE;
                // isPressed is false for state set from code, so only a user touch logs events or
                // starts permission requests.
                if (compoundButton.isPressed()) {
                    TTSSettingActivity tTSSettingActivity = (TTSSettingActivity) appMVVMActivity;
                    // Turning off needs no permission, so it is applied at once.
                    if (!isChecked) {
                        AnalyticsLogger.logEvent("callan_off_click");
                        tTSSettingActivity.setCallAnswerEnabled(false);
                        return;
                    }
                    AnalyticsLogger.logEvent("callan_on_click");
                    // If PermissionHelper reports not granted, control falls to the request below.
                    // If it is granted but the overlay check fails, the default dialer is
                    // requested instead. In neither case is the setting changed here.
                    if (PermissionHelper.isGranted(tTSSettingActivity)) {
                        if (BlockListChecker.hasOverlayPermission(tTSSettingActivity)) {
                            tTSSettingActivity.setCallAnswerEnabled(true);
                            return;
                        } else {
                            tTSSettingActivity.requestDefaultDialer(1000);
                            return;
                        }
                    }
                    PermissionHelper.request(tTSSettingActivity, 1000);
                    return;
                }
                return;
            default:
                int i3 = MineCardInfoActivity.DEFAULT_FLAG;
                MineCardInfoActivity mineCardInfoActivity = (MineCardInfoActivity) appMVVMActivity;
                // The permission flow runs only when turning on without SYSTEM_ALERT_WINDOW;
                // turning off, or turning on with it held, goes straight to storing the flag. For
                // example, isChecked true with the permission missing and the overlay check
                // passing calls onDefaultDialerResult(true) and stores nothing here.
                if (!ContextPermissionChecker.hasPermissions(mineCardInfoActivity, "android.permission.SYSTEM_ALERT_WINDOW") && isChecked) {
                    if (BlockListChecker.hasOverlayPermission(mineCardInfoActivity)) {
                        mineCardInfoActivity.onDefaultDialerResult(true);
                        return;
                    }
                    // The callback forwards the grant result to the activity and returns Unit, as
                    // the Kotlin function type requires.
                    PermissionHelper.requestOverlayPermission(mineCardInfoActivity, granted -> { mineCardInfoActivity.onDefaultDialerResult(granted); return kotlin.Unit.INSTANCE; });
                    return;
                }
                KvStore.INSTANCE.getClass();
                // Stores 1 for on and 0 for off under DesktopWindowEnable.
                KvStore.putInt((int) (isChecked ? 1 : 0), "DesktopWindowEnable");
                DesktopWindowHelper.instance.getClass();
                if (isChecked) {
                    DesktopWindowHelper.showDesktopWindow(true);
                    return;
                }
                // Turning off closes the window only if one exists, then clears the shared icon,
                // badge and window references on DesktopWindowHelper.
                FloatingWindow floatingWindow = DesktopWindowHelper.window;
                if (floatingWindow != null) {
                    floatingWindow.close();
                }
                DesktopWindowHelper.icon = null;
                DesktopWindowHelper.badge = null;
                DesktopWindowHelper.window = null;
                return;
        }
    }
}
