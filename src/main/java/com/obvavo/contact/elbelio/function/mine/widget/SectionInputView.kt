/*
 * Builds a labelled input row from XML attributes: the constructor inflates a layout, binds it,
 * and reads a title, a hint and a number flag from attrsGroup4 to set up the label and edit field,
 * which also gets a SectionFocusListener. Callers write text with setContent and read it with
 * content.
 */
package com.obvavo.contact.elbelio.function.mine.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.SearchBarBinding
import com.obvavo.contact.elbelio.R
import np.NPFog

class SectionInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {
    val binding: SearchBarBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(NPFog.d(2145598679), this, false)
        addView(view)
        binding = SearchBarBinding.bind(view)
        val inflate = context.obtainStyledAttributes(attrs, R.styleable.attrsGroup4)

        val title = inflate.getString(R.styleable.attrsGroup4_group_title)
        val hint = inflate.getString(R.styleable.attrsGroup4_group_hint)
        // When true, the field takes the phone input type; when false, the layout's own input type
        // is kept.
        val isNumber = inflate.getBoolean(R.styleable.attrsGroup4_is_byte, false)
        binding.title.text = title ?: ""
        if (isNumber) {
            binding.inputEdit.inputType = InputType.TYPE_CLASS_PHONE
        }
        binding.inputEdit.hint = hint
        binding.inputEdit.onFocusChangeListener = SectionFocusListener(this, context)
        // Recycled only after all three attributes have been read.
        inflate.recycle()
    }

    fun setContent(searchText: String?) {
        // A null argument leaves the current text as it is rather than clearing it.
        if (searchText == null) return
        binding.inputEdit.setText(searchText)
    }

    /**
     * Never null: a missing Editable gives the empty string.
     */
    val content: String
        get() = binding.inputEdit.text?.toString() ?: ""
}
