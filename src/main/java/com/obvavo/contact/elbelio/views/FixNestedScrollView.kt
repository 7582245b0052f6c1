/*
 * A NestedScrollView whose size-change handling catches and prints any Throwable from the parent
 * class, so the exception does not propagate further.
 */
package com.obvavo.contact.elbelio.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FixNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    try {
      super.onSizeChanged(w, h, oldw, oldh)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }
}
