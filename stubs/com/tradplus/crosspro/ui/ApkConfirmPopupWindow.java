// Stand-in for the TradPlus cross-promotion SDK's ApkConfirmPopupWindow (vendor SDK, not served): its button handlers just dismiss the popup.
package com.tradplus.crosspro.ui;

import android.view.View;
import android.widget.PopupWindow;

public class ApkConfirmPopupWindow extends PopupWindow {
    /** Confirm button: the stand-in downloads nothing, so it only dismisses. */
    public static void a(ApkConfirmPopupWindow window, View view) {
        window.dismiss();
    }

    /** Close button. */
    public static void b(ApkConfirmPopupWindow window, View view) {
        window.dismiss();
    }

    /** Cancel button. */
    public static void c(ApkConfirmPopupWindow window, View view) {
        window.dismiss();
    }
}
