package layout

import android.view.View

/**
 * After a rotation, once the window's view has its new size, puts the window back at the same
 * relative place: [relX]/[relY] are its centre as a share of the screen, 0 and 1 meaning snapped to
 * that edge. Runs once.
 */
class FloatLayoutListener(
    private val position: FloatPosition,
    private val relX: Float,
    @Suppress("UNUSED_PARAMETER") oldWidth: Int,
    private val relY: Float
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val metrics = v.resources.displayMetrics
        val x = place(relX, metrics.widthPixels, v.width)
        val y = place(relY, metrics.heightPixels, v.height)
        position.moveTo(x + position.marginX, y + position.marginY)
    }

    private fun place(rel: Float, screen: Int, size: Int): Int = when (rel) {
        0f -> 0
        1f -> screen - size
        else -> (rel * screen - size / 2f).toInt().coerceIn(0, maxOf(0, screen - size))
    }
}
