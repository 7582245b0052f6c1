package callui

import android.view.View

/**
 * Click on the open dialpad panel itself; [kind] 3 only takes the click, so taps between the keys
 * do not reach the call screen below the panel.
 */
class DialpadClick(val kind: Int, val activity: Any?, val binding: Any?) : (View) -> Any? {
    override fun invoke(view: View): Any? = Unit
}
