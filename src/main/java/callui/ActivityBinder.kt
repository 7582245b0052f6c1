package callui

import android.view.MotionEvent
import android.view.View
import app.floating.FloatingWindow
import app.floating.OnWindowTouchListener
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/**
 * Touches on the background of the expanded call window (not on its buttons): a tap there closes
 * the expanded window, whose dismiss listener brings the small call bubble back.
 */
class ActivityBinder(val activity: CallActivity) : OnWindowTouchListener {
    override fun onTouch(window: FloatingWindow<*>, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss()
            return true
        }
        return event.action == MotionEvent.ACTION_DOWN
    }
}
