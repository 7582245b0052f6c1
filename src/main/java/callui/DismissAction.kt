package callui

import app.callhelper.CallServiceHolder
import app.callhelper.IdleCallState
import app.floating.DismissListener
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/**
 * Dismiss listener of the call screen's floating windows; [kind] 4 (the expanded call window)
 * shows the small call bubble again while a call is still going on.
 */
class DismissAction(val activity: CallActivity, val kind: Int) : DismissListener {
    override fun onDismiss() {
        when (kind) {
            4 -> if (CallServiceHolder.state() != IdleCallState.INSTANCE) {
                activity.showFloatWindow()
            }
        }
    }
}
