package app.floating

import android.view.MotionEvent
import android.view.View

/** A touch on a view of a floating window; returns whether the touch was used. */
fun interface OnWindowTouchListener {
    fun onTouch(window: FloatingWindow<*>, view: View, event: MotionEvent): Boolean
}
