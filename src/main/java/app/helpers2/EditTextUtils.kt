package app.helpers2

import android.widget.EditText

/** Reading and typing into the dialpad's search box. */
object EditTextUtils {
    /** The box's text, empty when it has none. */
    @JvmStatic
    fun getText(editText: EditText?): CharSequence = editText?.text ?: ""

    @JvmStatic
    fun textOf(editText: EditText?): CharSequence = getText(editText)

    /** Types [c] at the cursor, replacing any selected text. */
    @JvmStatic
    fun insertChar(editText: EditText?, c: Char) {
        val text = editText?.text ?: return
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(0)
        text.replace(minOf(start, end), maxOf(start, end), c.toString())
    }
}

typealias EditTextHelper = EditTextUtils

typealias TextHelper = EditTextUtils
