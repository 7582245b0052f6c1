package callui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.floating.FloatingWindow
import app.floating.OnWindowTouchListener
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/**
 * Touches on the background of the expanded call window (not on its buttons): a tap there closes
 * the expanded window, whose dismiss listener brings the small call bubble back. The window hands
 * this listener each touch before its views, so a gesture that begins on a button is left to it.
 */
class ActivityBinder(val activity: CallActivity) : OnWindowTouchListener {
    private var onButton = false

    override fun onTouch(window: FloatingWindow<*>, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            onButton = buttonAt(view, event.x, event.y)
        }
        if (onButton) {
            return false
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss()
            return true
        }
        return event.action == MotionEvent.ACTION_DOWN
    }

    /** Whether a clickable view inside [parent] lies under ([x], [y]), in [parent]'s coordinates. */
    private fun buttonAt(parent: View, x: Float, y: Float): Boolean {
        if (parent !is ViewGroup) return false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.isShown && x >= child.left && x < child.right && y >= child.top && y < child.bottom &&
                (child.isClickable || buttonAt(child, x - child.left + child.scrollX, y - child.top + child.scrollY))
            ) return true
        }
        return false
    }
}
