package clicks

import android.content.Context
import android.view.View
import app.listeners.ClickUtils

/** The call screen's names for the throttled click and dp helpers of [ClickUtils]. */
object ViewClicks {
    /** A click listener that ignores repeated taps in quick succession. */
    @JvmStatic
    fun setSingleClick(view: View, action: (View) -> Any?) = ClickUtils.setOnClick(view, action)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = ClickUtils.dpToPx(context, dp)
}
