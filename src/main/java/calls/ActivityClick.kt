package calls

import android.view.View
import app.floating.FloatingWindow
import app.floating.GenericViewBinder
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/** Speaker button of the expanded call window. */
class ActivityClick(val activity: CallActivity) : GenericViewBinder<View> {
    override fun bindTyped(window: FloatingWindow<*>, view: View) {
        activity.toggleSpeaker()
    }
}
