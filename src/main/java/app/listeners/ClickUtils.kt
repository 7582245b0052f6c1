package app.listeners

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Each call creates its own holder, so the 500 ms throttle is per listener.
 */
fun View.setThrottledClickListener(action: (View) -> Unit) {
    val lastClickTimeHolder = Ref.LongRef() // Holds the last click time
    val throttledClickListener = ThrottledClickListener(lastClickTimeHolder, 500L, action)
    setOnClickListener(throttledClickListener)
}

fun View.setDebouncedClickListener(action: (View) -> Unit) {

    // The 500 ms interval is stored as a tag on the view itself.
    setTag(2147418113, 500L)

    setOnClickListener(DebouncedClickListener(this, action))
}

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 rounds to nearest: 10 dp at density 2.625 is 26.25, which becomes 27 px.
    return (dp * density + 0.5f).toInt() // Convert DP to pixels
}

/**
 * Returns 0 if reading display metrics throws.
 */
fun dpToPxSafe(context: View, displayUnit: Int): Int {
    var pixelValue = 0
    try {
        val density = context.resources.displayMetrics.density
        pixelValue = (displayUnit * density + 0.5f).toInt()
    } catch (e: Exception) {
    }
    return pixelValue
}

/** Click listeners that ignore repeated taps within 500 ms, and dp conversion. */
object ClickUtils {

    /** Runs [action] on a click, at most once per 500 ms. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setThrottledClickListener { action(it) }
    }

    /** Runs [action] with the view and the click time, at most once per 500 ms. */
    @JvmStatic
    fun setOnSingleClick(view: View, action: (View, Long) -> Unit) {
        view.setThrottledClickListener { action(it, System.currentTimeMillis()) }
    }

    /** Runs [action] on a long click; it consumes the click unless it answers false. */
    @JvmStatic
    fun setLongClickListener(view: View, action: (View) -> Any?) {
        view.setOnLongClickListener { (action(it) as? Boolean) ?: true }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = dpToPxSafe(view, dp)
}

fun View.setOnClick(action: (View) -> Any?) = ClickUtils.setOnClick(this, action)

/** The same throttled click as [setOnClick], under the name some screens call. */
fun View.onClick(action: (View) -> Any?) = ClickUtils.setOnClick(this, action)
