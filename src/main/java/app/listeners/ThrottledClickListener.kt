/*
 * Runs a click action only when no click ran before, the clock went backwards, or intervalMillis
 * has passed. With 500 ms, clicks at 1000 and 1500 run but a click at 1300 does not.
 */
package app.listeners

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    val lastClickHolder: Ref.LongRef,
    val intervalMillis: Long,
    val action: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (lastClickHolder.element == 0L ||
            (currentTime - lastClickHolder.element) <= 0 ||
            (currentTime - lastClickHolder.element) >= intervalMillis) {
            lastClickHolder.element = currentTime
            action.invoke(v!!)
        }
    }
}
