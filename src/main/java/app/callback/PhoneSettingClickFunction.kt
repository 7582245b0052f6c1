/*
 * Handles two phone-settings callbacks chosen by kind. Kind 0 forwards a switch's checked state to
 * the activity. Any other kind logs a click and opens the quick-dial screen.
 */
package app.callback

import android.content.Intent
import android.view.View
import analytics.AnalyticsLogger
import com.obvavo.contact.elbelio.function.call.activity.QuickCallActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import kotlin.Unit

class PhoneSettingClickFunction(
    @JvmField val activity: PhoneSettingActivity,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val checked = value as Boolean
                activity.applySwitchState(checked)
            }
            else -> {
                // Every kind other than 0 is treated as the quick-dial click, and the value must
                // be a View.
                value as View
                AnalyticsLogger.logEvent("phset_quickdial_click")
                activity.startActivity(Intent(activity, QuickCallActivity::class.java))
            }
        }
        return Unit
    }
}
