package com.obvavo.contact.elbelio.function.mine.widget

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.SearchBarBinding

/** The section's title text, the one text view of its layout besides the field. */
val SearchBarBinding.title: AppCompatTextView get() = hintText
