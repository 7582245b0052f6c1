/*
 * Dispatches a view click to one of five handlers picked by the type given at construction,
 * casting the stored target to the class that branch expects. Types 0 to 3 have their own
 * branches.
 */
package app.ads.dispatch;

import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.applovin.impl.p_2;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

import subscribe.dialog.SubscribeDialog;

public final class ControlClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ControlClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                ((InnerSplashMgr) obj).a(view);
                return;
            case 1:
                p_2.b((p_2) obj, view);
                return;
            case 2:
                ApkConfirmPopupWindow.c((ApkConfirmPopupWindow) obj, view);
                return;
            case 3:
                ((SubscribeDialog) obj).dismiss();
                return;
            default:
                // Every type above 3 falls here, so the target must then be a CallActivity, which
                // plays the pound-key tone.
                int defaultFlag = CallActivity.DEFAULT_FLAG;
                ((CallActivity) obj).playDtmf('#');
                return;
        }
    }
}
