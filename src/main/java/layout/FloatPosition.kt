package layout

import android.view.View
import app.floating.FloatingWindow

/**
 * Where a floating window sits: its top-left offset (TOP|START gravity) and the screen it is on, read
 * when made. The rotation listener turns it into a relative position and moves the window back to it.
 */
class FloatPosition(private val window: FloatingWindow<*>, @JvmField val view: View) {
    @JvmField val windowX: Int = window.layoutParams.x
    @JvmField val windowY: Int = window.layoutParams.y
    @JvmField val marginX: Int = 0
    @JvmField val marginY: Int = 0
    @JvmField val screenWidth: Int = view.resources.displayMetrics.widthPixels
    @JvmField val screenHeight: Int = view.resources.displayMetrics.heightPixels

    /** Distance (16 dp) within which the window counts as sitting on a screen edge. */
    fun threshold(): Float = 16 * view.resources.displayMetrics.density

    /** Moves the window to the top-left offset (x, y). */
    fun moveTo(x: Int, y: Int) {
        window.layoutParams.x = x
        window.layoutParams.y = y
        window.updateLayout()
    }
}
