package com.obvavo.contact.elbelio.function.mine.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus listener of a [SectionInputView]'s field: when the field loses focus the soft keyboard
 * it opened is put away.
 */
class SectionFocusListener(
    private val section: SectionInputView,
    private val context: Context
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
