/*
 * Starts ShowUmpInputCoroutine in the activity's lifecycle scope whenever a dialog it listens to
 * is dismissed.
 */
package app.mock.coroutine;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final HideMockActivity activity;

    public DialogDismissListener(HideMockActivity hideMockActivity) {
        this.activity = hideMockActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = HideMockActivity.INITIAL_MODE;
        HideMockActivity hideMockActivity = this.activity;
        // Launching keeps onDismiss from blocking. The empty context adds no dispatcher, so the
        // coroutine runs on the lifecycle scope's main dispatcher and is cancelled once the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(hideMockActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowUmpInputCoroutine(hideMockActivity, null));
    }
}
