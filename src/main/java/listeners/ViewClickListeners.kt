package listeners

import android.view.View
import app.listeners.ClickUtils

/** Runs [action] on a click of this view, with the app's double-tap throttle ([ClickUtils.setOnClick]). */
fun View.setClickListener(action: (View) -> Any?) {
    ClickUtils.setOnClick(this, action)
}
