/*
 * Recolours an AlertDialog's positive button with the app's accent colour once the dialog is
 * shown.
 */
package app.mock.coroutine;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

public final class DialogShowColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final HideMockActivity activity;

    public DialogShowColorListener(AlertDialog dialog, HideMockActivity hideMockActivity) {
        this.dialog = dialog;
        this.activity = hideMockActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = HideMockActivity.INITIAL_MODE;
        // This runs from onShow because the dialog's buttons are only created when it is shown.
        // getButton returns null before that, so doing this at build time would fail.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.activity.getColor(R.color.colorAccent));
    }
}
