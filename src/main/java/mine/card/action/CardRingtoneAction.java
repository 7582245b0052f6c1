/*
 * Two MineCardInfoActivity callbacks, chosen by the action code. Code 0 handles the ringtone
 * entry: it logs a click event, then shows a permission guide dialog when the app cannot write
 * system settings, and opens RingtonesActivity when it can. Each of these paths first writes its
 * own value into SplashActivity's static source fields. Any other code shows an Integer in the
 * header's first value text.
 */
package mine.card.action;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import app.helpers2.PermissionGuide;

import app.ui.actions.UiCallback;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardRingtoneAction implements Function1 {
    public final int action;
    public final MineCardInfoActivity activity;

    public CardRingtoneAction(MineCardInfoActivity mineCardInfoActivity, int i) {
        this.action = i;
        this.activity = mineCardInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MineCardInfoActivity mineCardInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                View it = (View) obj;
                int i = MineCardInfoActivity.DEFAULT_FLAG;
                // The click is logged before the permission check, so it counts on both paths.
                AnalyticsLogger.logEvent("me_ringtone_click");
                // Changing the ringtone needs the write-settings permission first.
                if (!Settings.System.canWrite(mineCardInfoActivity)) {
                    // Each branch writes sourceMarked and sourceValue before leaving the screen,
                    // so the value left behind tells which branch ran, either
                    // "permission_system_write_setting" or "ringtone".
                    SplashActivity.sourceMarked = true;
                    SplashActivity.sourceValue = "permission_system_write_setting";
                    // RingtonesActivity is not opened on this path; the UiCallback built with code
                    // 6 is handed to the guide dialog as its callback.
                    PermissionGuide.showRingtoneDialog(mineCardInfoActivity, (kotlin.jvm.functions.Function1) new UiCallback(mineCardInfoActivity, 6));
                } else {
                    SplashActivity.sourceMarked = true;
                    SplashActivity.sourceValue = "ringtone";
                    mineCardInfoActivity.startActivity(new Intent(mineCardInfoActivity, (Class<?>) RingtonesActivity.class));
                }
                return Unit.INSTANCE;
            default:
                Integer count = (Integer) obj;
                int i2 = MineCardInfoActivity.DEFAULT_FLAG;
                // Unlike label3 in CardPrivacyEditAction, zero is shown as "0" rather than
                // blanked.
                mineCardInfoActivity.getBinding().includedHeader.valueOneText.setText(count.toString());
                return Unit.INSTANCE;
        }
    }
}
