package floatdrag

import android.view.MotionEvent
import gesture.drag.BaseDragListener
import kotlin.math.abs

/**
 * Lets a floating window be moved with the finger. With [snapToEdge] the window goes to the
 * nearer side edge when it is let go; otherwise it stays where it was dropped.
 */
class DragBehavior : BaseDragListener() {
    var snapToEdge: Boolean = true

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onDragEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return dragging
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val x = (ev.rawX - frameLeft - downX).coerceAtLeast(0f)
                val y = (ev.rawY - frameTop - downY).coerceAtLeast(0f)
                moveTo(this, x, y)
                if (!dragging && (abs(ev.x - downX) >= getTouchSlop() || abs(ev.y - downY) >= getTouchSlop())) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                if (dragging && snapToEdge) {
                    val width = targetView?.width ?: 0
                    val x = if (ev.rawX < frameWidth / 2f) 0f else (frameWidth - width).toFloat()
                    moveTo(this, x, (ev.rawY - frameTop - downY).coerceAtLeast(0f))
                }
                dragging = false
                return wasDragging
            }
        }
        return dragging
    }
}
