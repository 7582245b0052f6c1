package app.helpers2

import android.text.Editable
import android.text.TextWatcher

/** Passes the field's text to [onTextChanged] after every edit. */
class ParamKeys(private val onTextChanged: (String) -> Any?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString() ?: "")
    }
}
