/*
 * Button handler for the activity's text-input dialog that routes on the action string it was
 * built with. "check" launches HideMockActivity.PhoneInputCoroutine on an IO thread in the
 * activity's lifecycle scope. "source" saves the typed text under a fixed KvStore key. Any other
 * action saves the text as MockPhoneNumber.
 */
package app.mock.coroutine;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.logging.KvStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MockDialogClickListener implements DialogInterface.OnClickListener {

    public final String action;
    public final HideMockActivity activity;
    public final EditText input;

    public MockDialogClickListener(String str, HideMockActivity hideMockActivity, EditText editText) {
        this.action = str;
        this.activity = hideMockActivity;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = HideMockActivity.INITIAL_MODE;
        String action = this.action;
        // equals is called on the action itself, so a null action throws here instead of reaching
        // the fallback branch.
        boolean isCheck = action.equals("check");
        EditText editText = this.input;
        HideMockActivity hideMockActivity = this.activity;
        if (isCheck) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(hideMockActivity);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Dispatchers.getIO() is passed as the context, so the coroutine body starts on an IO
            // thread, and the lifecycle scope cancels it when the activity is destroyed. The
            // coroutine receives the EditText itself, not a snapshot of its text.
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new HideMockActivity.PhoneInputCoroutine(editText, null));
            return;
        }
        if (action.equals("source")) {
            String sourceValue = editText.getText().toString();
            KvStore kvStore = KvStore.INSTANCE;
            kvStore.getClass();
            KvStore.putString("YfSJCwwBCyviBuEKZYJYmC", sourceValue);
            return;
        }
        // Fallback for every other action, including "mock" from MockCheckAction. An empty field
        // is stored as an empty string.
        String phoneNumber = editText.getText().toString();
        KvStore kvStore2 = KvStore.INSTANCE;
        kvStore2.getClass();
        KvStore.putString("MockPhoneNumber", phoneNumber);
    }
}
