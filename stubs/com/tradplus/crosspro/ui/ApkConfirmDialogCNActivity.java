// Stand-in for the TradPlus cross-promotion SDK's ApkConfirmDialogCNActivity (vendor SDK, not served): its button handlers just close the dialog.
package com.tradplus.crosspro.ui;

import android.app.Activity;
import android.view.View;

public class ApkConfirmDialogCNActivity extends Activity {
    /** Confirm button: the stand-in downloads nothing, so it only closes. */
    public static void a(ApkConfirmDialogCNActivity activity, View view) {
        activity.finish();
    }

    /** Cancel button. */
    public static void c(ApkConfirmDialogCNActivity activity, View view) {
        activity.finish();
    }
}
