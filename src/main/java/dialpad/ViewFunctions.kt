package dialpad

import android.view.View
import android.widget.ImageView

/** View predicates of the call screen; [kind] 8: the view is a button image (one that can be disabled). */
class ViewFunctions(val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = when (kind) {
        8 -> view is ImageView
        else -> false
    }
}
