/*
 * Gives an AlertDialog's positive button the app's accent colour at the moment the dialog appears
 * on screen.
 */
package app.mock.coroutine;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

public final class DialogShowColorListener2 implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final HideMockActivity activity;

    public DialogShowColorListener2(AlertDialog dialog, HideMockActivity hideMockActivity) {
        this.dialog = dialog;
        this.activity = hideMockActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = HideMockActivity.INITIAL_MODE;
        // The button is looked up here rather than when the dialog is built, because AlertDialog
        // only creates its buttons once shown and returns null for them earlier.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.activity.getColor(R.color.colorAccent));
    }
}
