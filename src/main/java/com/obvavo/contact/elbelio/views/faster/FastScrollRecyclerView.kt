package com.obvavo.contact.elbelio.views.faster

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The contacts list: a list that shows its vertical scroll bar while it scrolls. */
class FastScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        isVerticalScrollBarEnabled = true
        isScrollbarFadingEnabled = true
    }
}
