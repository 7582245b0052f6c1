package app.mock.coroutine;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.v_2;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.logging.KvStore;

import zn.g_2;
import zn.v0_2;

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
        // The action string chooses the key: "check" runs a coroutine, "source" saves the source
        // key, and anything else, "mock" included, saves the mock phone number.
        boolean isCheck = action.equals("check");
        EditText editText = this.input;
        HideMockActivity hideMockActivity = this.activity;
        if (isCheck) {
            v_2 lifecycleScope = b0_2.a(hideMockActivity);
            ho.c_2 defaultDispatcher = v0_2.a;
            // Runs on the default dispatcher rather than the main thread.
            g_2.b(lifecycleScope, ho.b_2.u, null, new HideMockActivity.PhoneInputCoroutine(editText, null), 2);
            return;
        }
        if (action.equals("source")) {
            String sourceValue = editText.getText().toString();
            KvStore kvStore = KvStore.INSTANCE;
            kvStore.getClass();
            KvStore.putString("YfSJCwwBCyviBuEKZYJYmC", sourceValue);
            return;
        }
        // Fallback for every action other than "check" and "source".
        String phoneNumber = editText.getText().toString();
        KvStore kvStore2 = KvStore.INSTANCE;
        kvStore2.getClass();
        KvStore.putString("MockPhoneNumber", phoneNumber);
    }
}
