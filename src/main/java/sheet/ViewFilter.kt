package sheet

import android.view.View

/** View predicates of the call screen; [kind] 9: the control is shown (the dialpad hides only those). */
class ViewFilter(val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = when (kind) {
        9 -> view.visibility == View.VISIBLE
        else -> false
    }
}
