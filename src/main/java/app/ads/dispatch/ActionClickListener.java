/*
 * Routes clicks for several unrelated views through one listener. The type given at construction
 * picks a branch, and that branch casts the stored target to the class it expects, so a target of
 * the wrong class throws ClassCastException on the click.
 */
package app.ads.dispatch;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.util.JumpUtils;
import com.tradplus.crosspro.ui.ApkConfirmPopupWindow;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                // Looks up the privacy URL for the clicked view's context, then passes the
                // context, that URL, an empty string and the manager's b field to its a method.
                final InnerNativeMgr innerNativeMgr = (InnerNativeMgr) obj;
                final Context context = view.getContext();
                final String jumpPrivacyUrl = JumpUtils.getJumpPrivacyUrl(view.getContext());
                innerNativeMgr.a(context, jumpPrivacyUrl, "", innerNativeMgr.b);
                return;
            case 1:
                ApkConfirmPopupWindow.a((ApkConfirmPopupWindow) obj, view);
                return;
            case 2:
                ((Function0) obj).invoke();
                return;
            default:
                int defaultFlag = CallActivity.DEFAULT_FLAG;
                ((CallActivity) obj).playDtmf('*');
                return;
        }
    }
}
