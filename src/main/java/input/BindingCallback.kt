package input

import android.view.View
import app.ui.binding.MainLayoutBinding
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/**
 * Click on the caller information of the call screen; [kind] 3 closes the dialpad when it is
 * open, so the caller shows again.
 */
class BindingCallback(val kind: Int, val activity: Any?, val binding: Any?) : (View) -> Any? {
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
