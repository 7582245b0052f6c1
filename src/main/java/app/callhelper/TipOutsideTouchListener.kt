package app.callhelper

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.floating.FloatingWindow
import app.floating.OnWindowTouchListener

/** Touches on the tip menu's background (not on its buttons): a tap there closes the menu. */
class TipOutsideTouchListener : OnWindowTouchListener {
    override fun onTouch(window: FloatingWindow<*>, view: View, event: MotionEvent): Boolean {
        // A touch on one of the menu's buttons goes on to the button.
        if (event.action != MotionEvent.ACTION_OUTSIDE && view.touchables.any { button ->
                Rect().let { button.getGlobalVisibleRect(it) && it.contains(event.x.toInt(), event.y.toInt()) } }) return false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss()
            return true
        }
        return event.action == MotionEvent.ACTION_DOWN
    }
}
