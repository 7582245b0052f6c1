/*
 * Forwards a click to one of two handlers: type 0 calls b on an InnerNativeMgr target, and every
 * other type passes the target and view to ApkConfirmPopupWindow.b.
 */
package app.ads.dispatch;

import android.view.View;

import com.tp.adx.sdk.InnerNativeMgr;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((InnerNativeMgr) this.target).b(view);
                return;
            default:
                ApkConfirmPopupWindow.b((ApkConfirmPopupWindow) this.target, view);
                return;
        }
    }
}
