/*
 * A TextWatcher that passes the whole text to a callback after every change; the other two hooks
 * do nothing.
 */
package app.helpers2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangedWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public TextChangedWatcher(Function1<? super String, Unit> function1) {
        this.callback = (Function1<String, Unit>) function1;
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the string "null" rather than throwing.
        this.callback.invoke(String.valueOf(editable));
    }
}
