package app.ui.listeners

import android.view.View
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

/** Title-bar clicks; kind 3 is the subscribe page's back arrow, which behaves like Back. */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as SubscribeActivity).showDiscountDialog()
        }
    }
}
