package handlers

import android.view.View
import app.floating.FloatingWindow
import app.floating.GenericViewBinder
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/** Button of the expanded call window; [kind] 5 hangs up and closes the window. */
class ActivityHandler(val activity: CallActivity, val kind: Int) : GenericViewBinder<View> {
    override fun bindTyped(window: FloatingWindow<*>, view: View) {
        when (kind) {
            5 -> {
                activity.markSosHangup()
                activity.endCall()
                window.dismiss()
            }
        }
    }
}
