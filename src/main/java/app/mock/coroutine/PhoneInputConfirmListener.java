/*
 * Dialog button handler that writes the integer 0 and then the EditText's current text to KvStore
 * under two fixed keys, whichever button fired it.
 */
package app.mock.coroutine;

import android.content.DialogInterface;
import android.widget.EditText;

import com.obvavo.contact.elbelio.function.mock.HideMockActivity;

import app.logging.KvStore;

public final class PhoneInputConfirmListener implements DialogInterface.OnClickListener {

    public final EditText input;

    public PhoneInputConfirmListener(EditText editText) {
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = HideMockActivity.INITIAL_MODE;
        KvStore kvStore = KvStore.INSTANCE;
        kvStore.getClass();
        KvStore.putInt(0, "HEB3FoJuBb");
        // The text is read at click time, so whatever the field holds then is saved, an empty
        // string included.
        KvStore.putString("RRYeJRQmtg", this.input.getText().toString());
    }
}
