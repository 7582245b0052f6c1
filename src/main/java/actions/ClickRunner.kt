package actions

import android.view.View
import app.callhelper.CallServiceHolder
import app.helpers2.CallUtils
import app.ui.actions.SmsReplySheet
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

/** Click of the call screen; [kind] 19 (the message button) opens the quick SMS reply to the caller. */
class ClickRunner(val target: Any, val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            19 -> {
                val activity = target as CallActivity
                // Without a caller number no reply sheet opens.
                val number = CallUtils.getPhoneNumber(CallServiceHolder.currentCall)
                if (number != null) {
                    SmsReplySheet(activity, number).show()
                }
            }
        }
        return Unit
    }
}
