package gesture.drag

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.WindowManager
import app.callhelper.DesktopWindowHelper
import app.callhelper.ExtraDragListener
import kotlin.math.abs

/**
 * Concrete drag listener that implements edge-snap-on-release behavior.
 *
 * On ACTION_MOVE the window follows the finger. The gesture becomes a drag
 * once the finger has moved at least 2 × [getTouchSlop] horizontally or
 * 5 × [getTouchSlop] vertically from the touch-down point. On release the
 * window animates horizontally to the nearest side edge, taking between
 * 200 ms and 800 ms.
 */
class EdgeSnapDragListener : BaseDragListener() {

    /** X where the touch event first landed, relative to the touched view. */
    @JvmField
    var downX: Float = 0f

    /** Y where the touch event first landed, relative to the touched view. */
    @JvmField
    var downY: Float = 0f

    /** True once the gesture has been classified as a drag. */
    @JvmField
    var dragging: Boolean = false

    /** Optional extra drag listener; not read by this class. */
    @JvmField
    var extraListener: ExtraDragListener? = null

    /**
     * ACTION_DOWN caches the touch-down point.
     *
     * ACTION_MOVE moves the window with the finger; unless the window has
     * FLAG_LAYOUT_NO_LIMITS, the position is clamped to non-negative values.
     * It sets [dragging] once the movement passes the slop thresholds.
     *
     * ACTION_UP/ACTION_CANCEL finish a drag via [snapToEdge] and reset [dragging].
     *
     * @return whether the gesture is a drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onDragEvent(ev: MotionEvent?): Boolean {
        // A null event leaves the state untouched and just reports it.
        if (ev == null) return dragging
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down coordinates are relative to the touched view, i.e. the finger's offset
                // inside the window.
                downX = ev.x
                downY = ev.y
                // Each touch-down starts undecided, even if a previous gesture ended without an
                // up.
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Subtracting the grip offset keeps the grabbed point under the finger. With rawX
                // 500, frameLeft 0 and downX 40, the window x is 460.
                var x = ev.rawX - frameLeft
                var y = ev.rawY - frameTop
                val dx = x - downX
                val dy = y - downY
                val w = host
                // FLAG_LAYOUT_NO_LIMITS lets the window go past the top or left edge; otherwise
                // only negative values are clamped to 0.
                if (w != null && w.layoutParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                    x = dx
                    y = dy
                } else {
                    x = Math.max(dx.toDouble(), 0.0).toFloat()
                    y = Math.max(dy.toDouble(), 0.0).toFloat()
                }
                // The window follows the finger from the first move, before the gesture counts as
                // a drag.
                moveTo(this, x, y)
                if (!dragging) {
                    val fx = downX
                    val fy = downY
                    val mx = ev.x
                    val my = ev.y
                    val slop = getTouchSlop()
                    // Thresholds are 2 slops across and 5 slops down. At a density of 2.75 and 1
                    // dp, that is 5.5 px and 13.75 px.
                    if (abs((fx - mx).toDouble()) < 2 * slop &&
                        abs((fy - my).toDouble()) < 5 * slop
                    ) {
                        // not enough threshold yet -- keep waiting
                    } else {
                        // Once set, this stays true until up or cancel, so the threshold is never
                        // re-checked mid-gesture.
                        dragging = true
                        val w2 = host
                        if (w2 == null) return dragging
                        // The container's translation and alpha reset and the helper flags change
                        // only when a tracker is set.
                        if (tracker != null) {
                            val c = w2.container
                            if (c != null) c.translationX = 0f
                            if (c != null) c.alpha = 1f
                            DesktopWindowHelper.canOpenMenu = true
                            DesktopWindowHelper.canAside = false
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    val w = host
                    if (w != null && tracker != null) {
                        val savedY = w.layoutParams.y
                        DesktopWindowHelper.canAside = true
                        DesktopWindowHelper.savedY = savedY
                        // An x of 0 means the window sits at the left edge; only then is asideTo
                        // called, and only if savedX is set.
                        if (w.layoutParams.x == 0) {
                            val savedStackX = DesktopWindowHelper.savedX
                            if (savedStackX != null) {
                                DesktopWindowHelper.instance.asideTo(
                                    w,
                                    savedStackX.toInt(),
                                    false
                                )
                            }
                        }
                    }
                    // The release point decides which edge the window snaps to.
                    snapToEdge(ev.rawX, ev.rawY)
                }
                // The value is returned before the reset, so a finished drag still reports true
                // and consumes the up.
                try {
                    return dragging
                } finally {
                    dragging = false
                }
            }
        }
        return dragging
    }

    override fun refreshMetrics() {
        super.refreshMetrics()
        // The scroll parent's screen corner serves as the release point, so the window re-snaps
        // after the metrics change.
        snapToEdge(anchorX.toFloat(), anchorY.toFloat())
    }

    /**
     * Picks the left edge when the point lies in the left half of the visible
     * frame, otherwise the right edge, and animates the window's X there.
     * The duration is half the distance in milliseconds, kept within 200..800.
     */
    fun snapToEdge(rawX: Float, rawY: Float) {
        val left = rawX - frameLeft
        val top = rawY - frameTop
        val dx = left - downX
        val dy = top - downY
        val finalX: Float
        // Left half of the frame snaps to x 0, otherwise to the right edge.
        if (left < frameWidth / 2.0f) {
            finalX = 0.0f
        } else {
            val w = host
            val container = w?.container
            val width = if (w != null && container != null) container.width else 0
            // Right edge is frame width minus container width, e.g. 1080 - 200 = 880; it is 0 if
            // the container is wider than the frame.
            finalX = Math.max((frameWidth.toFloat() - width).toDouble(), 0.0).toFloat()
        }
        // Start x is clamped at 0 like a normal move; y is passed through unclamped.
        val fx = Math.max(dx.toDouble(), 0.0).toFloat()
        val fy = dy
        val delta = fx - finalX
        // Already at the edge, so no animation starts and DragEndListener is never attached.
        if (abs(delta.toDouble()) < 1.0e-5f) return
        // Half the distance in ms, kept within 200..800: 580 px gives 290 ms, 100 px gives 200,
        // 2000 px gives 800.
        val half = (abs(delta.toDouble()) / 2.0f).toLong()
        val duration = Math.min(Math.max(half.toDouble(), 200.0), 800.0).toLong()
        val updater = DragAnimationUpdater(this, fy)
        val animator = ValueAnimator.ofFloat(fx, finalX)
        animator.setDuration(duration)
        animator.addUpdateListener(updater)
        animator.addListener(DragEndListener(this))
        animator.start()
    }
}
