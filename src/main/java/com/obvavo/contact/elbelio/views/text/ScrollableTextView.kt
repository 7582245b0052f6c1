/*
 * Stops the parent from intercepting touches whenever the text can still scroll up or down, so the
 * text view keeps scroll gestures inside a scrolling container.
 */
package com.obvavo.contact.elbelio.views.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class ScrollableTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1))
        return super.onTouchEvent(event)
    }
}
