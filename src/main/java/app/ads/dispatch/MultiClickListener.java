/*
 * Dispatches a view click by the type given at construction. Type 0 opens an advertiser-info popup
 * for a video ad, type 1 forwards to a confirm-dialog activity, type 2 runs an optional callback,
 * and any other type plays the '9' tone on a CallActivity. Each branch casts the shared target to
 * its own class.
 */
package app.ads.dispatch;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import adkit.AdHandler;
import adkit.AdvertiserInfoListener;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.tp.adx.sdk.InnerMediaVideoMgr;
import com.tp.adx.sdk.common.GlobalInner;
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                InnerMediaVideoMgr mgr = (InnerMediaVideoMgr) obj;
                // The popup opens only when field j has ext data with a non-empty about-advertiser
                // link; otherwise the click does nothing.
                if (mgr.j.getExt() != null && !TextUtils.isEmpty(mgr.j.getExt().getAboutAdvertiserLink())) {
                    Activity activity = GlobalInner.getInstance().getActivity();
                    // Without a current activity, or when the activity is already finishing, the
                    // click also ends without showing anything.
                    if (activity != null) {
                        WeakReference weakReference = new WeakReference(activity);
                        if (weakReference.get() != null && !((Activity) weakReference.get()).isFinishing()) {
                            // Any earlier popup in field C is dismissed first. The new handler
                            // then replaces it in C before being shown at field B, so at most one
                            // stays open.
                            PopupWindow popupWindow = mgr.C;
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            AdHandler adHandler = new AdHandler(activity, mgr.B, new AdvertiserInfoListener(mgr, weakReference), mgr.j.getExt().getAdvertiserinfo());
                            mgr.C = adHandler;
                            adHandler.show(mgr.B);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ApkConfirmDialogCNActivity.a((ApkConfirmDialogCNActivity) obj, view);
                return;
            case 2:
                Function0 function0 = (Function0) obj;
                // A null target is tolerated here, unlike in the other branches.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                int defaultFlag = CallActivity.DEFAULT_FLAG;
                ((CallActivity) obj).playDtmf('9');
                return;
        }
    }
}
