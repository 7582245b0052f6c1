package dialpad

import android.view.View
import app.ui.binding.MainLayoutBinding
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/**
 * Click on a part of the call screen outside the dialpad; [kind] 3 (the ad area) closes the
 * dialpad when it is open.
 */
class BindingHandler(val kind: Int, val activity: Any?, val binding: Any?) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            3 -> {
                val screen = activity as CallActivity
                if ((binding as MainLayoutBinding).dialpadLayout.visibility == View.VISIBLE) {
                    screen.hideCallPanel()
                }
            }
        }
        return Unit
    }
}
