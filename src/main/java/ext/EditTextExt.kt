package ext

import android.widget.EditText

/** Small edit-text helpers. */
object EditTextExt {
    /** Adds one character at the end of the text. */
    fun appendChar(editText: EditText, c: Char) {
        editText.append(c.toString())
    }
}
