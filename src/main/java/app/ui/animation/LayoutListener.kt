package app.ui.animation

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity

/**
 * Once the subscribe page's footer is laid out, the benefit list gets bottom padding of the
 * footer's height so its last rows can scroll out from under the footer.
 */
class LayoutListener(
    private val footer: View,
    private val activity: SubscribeActivity,
    private val list: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (activity.isFinishing) return
        footer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, footer.height)
    }
}
