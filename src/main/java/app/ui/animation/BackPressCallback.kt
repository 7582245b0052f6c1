package app.ui.animation

import androidx.activity.OnBackPressedCallback
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

/** Back on the subscribe page first offers the discount plan (once), then leaves. */
class BackPressCallback(private val activity: SubscribeActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.showDiscountDialog()
    }
}
