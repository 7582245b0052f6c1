/*
 * Click binding for a floating-window text view. It toggles mute on the call screen, closes the
 * floating window and then asks the activity to show it again.
 */
package app.callhelper

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import app.floating.FloatingWindow
import app.floating.GenericViewBinder
import com.obvavo.contact.elbelio.function.call.activity.CallActivity

class CallActivityClickListener(val activity: Activity) : GenericViewBinder<AppCompatTextView> {

    override fun bindTyped(parent: FloatingWindow<*>, view: AppCompatTextView) {
        // Requires the activity to be a CallActivity, because otherwise the cast throws.
        val callActivity = activity as CallActivity
        if (callActivity.isIncomingCall == true && !callActivity.callingShown) {
            // 来电且通话界面未显示时不处理点击
            return
        }
        callActivity.toggleMute()
        parent.close()
        callActivity.showFloatWindow()
    }
}
