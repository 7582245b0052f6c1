package common

import android.view.View
import com.blankj.utilcode.util.BarUtils

/** Sizes the spacer views of full-screen layouts to the system bars. */
object InsetsHelper {
    /** Gives the spacer the status bar's height, so content below it starts under the bar. */
    @JvmStatic
    fun padStatusBar(view: View) = setHeight(view, BarUtils.getStatusBarHeight())

    /** Gives the spacer the navigation bar's height (0 when there is none). */
    @JvmStatic
    fun padNavigationBar(view: View) = setHeight(view, BarUtils.getNavBarHeight())

    private fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }
}
