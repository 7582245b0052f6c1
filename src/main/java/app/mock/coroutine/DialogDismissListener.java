package app.mock.coroutine;

import android.content.DialogInterface;

import androidx.lifecycle.b0_2;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import zn.g_2;

/**
 * On dismiss, starts ShowUmpInputCoroutine in the activity's lifecycle scope.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final HideMockActivity activity;

    public DialogDismissListener(HideMockActivity hideMockActivity) {
        this.activity = hideMockActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = HideMockActivity.INITIAL_MODE;
        HideMockActivity hideMockActivity = this.activity;
        // Tied to the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        g_2.b(b0_2.a(hideMockActivity), null, null, new ShowUmpInputCoroutine(hideMockActivity, null), 3);
    }
}
