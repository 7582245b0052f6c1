package gesture.drag

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.callhelper.ActivityCallback2
import app.floating.FloatingWindow as FloatWindow
import app.floating.TouchInterceptLayout
import androidx.core.view.ScrollingView as BaseDialog
import androidx.core.view.NestedScrollingChild as PermissionGrantCallback

/**
 * Base class for drag-to-move behavior on window views.
 *
 * ## How it works
 *
 * On ACTION_DOWN, [onTouch] caches the window frame (visible display area
 * excluding system bars), the screen diagonal and the location of
 * [scrollParent], then looks for an interactable child under the touch via
 * [findTouchedChild]. If that child accepts the event, it becomes
 * [targetView] and the rest of the gesture is relayed to it through
 * [dispatchOffsetTouch]; [targetView] is cleared on ACTION_UP/ACTION_CANCEL.
 *
 * Every other event is handed to [onDragEvent], where subclasses decide
 * whether the gesture is a drag and move the window with [updateLayoutPosition].
 */
abstract class BaseDragListener : View.OnTouchListener {

    /** Handle back to the floating window whose position is being updated. */
    @JvmField
    var host: FloatWindow<*>? = null

    /** Root layout whose children may receive relayed touch events. */
    @JvmField
    var scrollParent: TouchInterceptLayout? = null

    /** Optional helper; drag side effects in subclasses only run when it is set. */
    @JvmField
    var tracker: ActivityCallback2? = null

    /** Selects the path taken by [moveTo]; both paths end in [updateLayoutPosition]. */
    @JvmField
    var directMove: Boolean = true

    /** Visible display bounds (excluding system bars), re-read each ACTION_DOWN. */
    @JvmField
    val visibleFrame: Rect = Rect()

    /** Cached visible-display width, updated per touch sequence. */
    @JvmField
    var frameWidth: Int = 0

    /** Cached visible-display height, updated per touch sequence. */
    @JvmField
    var frameHeight: Int = 0

    /** Cached screen diagonal in inches, used to compute dynamic touchSlop. */
    @JvmField
    var screenDiagonal: Double = 0.0

    /** Left of the visible display frame in full-screen coordinates. */
    @JvmField
    var frameLeft: Int = 0

    /** Top of the visible display frame in full-screen coordinates. */
    @JvmField
    var frameTop: Int = 0

    /** Horizontal screen coordinate of the scroll parent. */
    @JvmField
    var anchorX: Int = 0

    /** Vertical screen coordinate of the scroll parent. */
    @JvmField
    var anchorY: Int = 0

    /** The child view that accepted the initial ACTION_DOWN; the remaining
     *  events of the gesture are relayed to it. */
    @JvmField
    var targetView: View? = null

    /**
     * Global touch handler. Computes frame data on ACTION_DOWN, relays events
     * to [targetView] while one is set, and otherwise delegates to [onDragEvent].
     */
    final override fun onTouch(view: View?, ev: MotionEvent): Boolean {
        // With no host or scroll parent the touch is not consumed, so the view's own handling sees
        // it.
        val w = host
        if (w == null) return false
        val container = scrollParent
        if (container == null) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Bounds, diagonal and anchor are re-read on every touch-down, so drag math
                // follows rotation or inset changes between gestures.
                updateWindowFrame()
                updateScreenSize()
                updateAnchorLocation()
                // Cleared first so a target left over from an earlier gesture never receives this
                // one.
                targetView = null
                // Only a child that returns true from its own dispatch becomes the target;
                // otherwise the down falls through to onDragEvent.
                val touched = findTouchedChild(container, ev)
                if (touched != null) {
                    val ok = dispatchOffsetTouch(container, touched, ev)
                    if (ok) {
                        targetView = touched
                        return true
                    }
                }
            }
            // The finally clears the target even if the relayed up or cancel throws, so the next
            // gesture starts without one.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val target = targetView
                if (target != null) {
                    try {
                        return dispatchOffsetTouch(container, target, ev)
                    } finally {
                        targetView = null
                    }
                }
            }
            else -> {
                val target = targetView
                // While a target is set, moves go only to it and onDragEvent never sees them, so
                // no drag can start.
                if (target != null) return dispatchOffsetTouch(container, target, ev)
            }
        }
        // Reached by a touch-down that no child accepted, and by every later event while no target
        // is set.
        return onDragEvent(ev)
    }

    /**
     * Called by [onTouch] for events that are not relayed to [targetView]:
     * an ACTION_DOWN that no child accepted, and later events while no
     * [targetView] is set.
     *
     * @return true if the event is consumed.
     */
    abstract fun onDragEvent(ev: MotionEvent?): Boolean

    /**
     * Recomputes visible display bounds, screen diagonal, and scroll parent location.
     */
    open fun refreshMetrics() {
        updateWindowFrame()
        updateScreenSize()
        updateAnchorLocation()
    }

    /**
     * Caches the scroll parent's top-left screen coordinates in [anchorX]/[anchorY].
     */
    fun updateAnchorLocation() {
        val container = scrollParent
        if (container == null) return
        val loc = IntArray(2)
        container.getLocationOnScreen(loc)
        anchorX = loc[0]
        anchorY = loc[1]
    }

    /**
     * Updates the cached screen diagonal used by [getTouchSlop], from the
     * display's real size in pixels and its physical DPI.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun updateScreenSize() {
        val w = host ?: return
        val wm = w.windowManager
        val display = wm.defaultDisplay ?: return
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val sz = Point()
        display.getRealSize(sz)
        // Pixels divided by dots per inch give inches, e.g. 1080 / 400 = 2.7 wide and 2340 / 400 =
        // 5.85 tall, giving a diagonal of about 6.44.
        val wInches = sz.x / dm.xdpi
        val hInches = sz.y / dm.ydpi
        screenDiagonal = Math.sqrt(Math.pow(wInches.toDouble(), 2.0) + Math.pow(hInches.toDouble(), 2.0))
    }

    /**
     * Caches the visible display bounds (excluding system bars) in [visibleFrame],
     * [frameWidth], [frameHeight], [frameLeft], and [frameTop], read from the
     * scroll parent's window.
     */
    fun updateWindowFrame() {
        val w = host ?: return
        // Without an app on the host the previous cached frame values stay in place.
        if (w.app == null) return
        val container = scrollParent ?: return
        val frame = visibleFrame
        container.getWindowVisibleDisplayFrame(frame)
        // Width and height come from the raw frame, while left and top are clamped at 0 below.
        frameWidth = frame.right - frame.left
        frameHeight = frame.bottom - frame.top
        frameLeft = Math.max(frame.left.toDouble(), 0.0).toInt()
        frameTop = Math.max(frame.top.toDouble(), 0.0).toInt()
    }

    /**
     * Moves the window to absolute screen coordinates [x], [y] by writing
     * [WindowManager.LayoutParams.x] / `.y` with TOP|START gravity. Skips the
     * update when the layout is already at this exact position.
     */
    fun updateLayoutPosition(x: Int, y: Int) {
        val w = host ?: return
        val lp = w.layoutParams
        // Skips updateLayout when gravity and position already match, avoiding a window-manager
        // call per unchanged move.
        if (lp.gravity == Gravity.START or Gravity.TOP && lp.x == x && lp.y == y) {
            return
        }
        lp.x = x
        lp.y = y
        // TOP|START makes x and y offsets from the top-left corner, the origin all callers use.
        lp.gravity = Gravity.START or Gravity.TOP
        w.updateLayout()
        // The scroll parent moved on screen with the window, so its cached location is re-read.
        updateAnchorLocation()
    }

    /**
     * Scaled touch slop derived from screen diagonal: `ceil(screenDiagonal / 15)`
     * density-independent pixels, converted to actual pixels via
     * [TypedValue.applyDimension]. Falls back to 1 dp when no diagonal is known.
     */
    fun getTouchSlop(): Float {
        val inches = screenDiagonal
        // Before the first touch-down the diagonal is still 0, so 1 dp is used. A 6.44-inch screen
        // gives ceil(0.43) = 1 dp; 2 dp needs more than 15 inches.
        val slopDp = if (inches > 0) {
            Math.ceil(inches / 15).toInt()
        } else 1
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            slopDp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

    companion object {

        /**
         * Jumps the window to absolute position ([x], [y]) via
         * [BaseDragListener.updateLayoutPosition].
         */
        @JvmStatic
        fun moveTo(dl: BaseDragListener, x: Float, y: Float) {
            // Both branches move to the same truncated position; truncation goes toward zero, so
            // 12.9 becomes 12.
            if (dl.directMove) {
                dl.updateLayoutPosition(x.toInt(), y.toInt())
            } else {
                // the host's application is read but not used on this path
                dl.host?.app
                dl.updateLayoutPosition(x.toInt(), y.toInt())
            }
        }

        /**
         * Translates [ev] coordinates from the scroll parent's coordinate system into
         * [view]'s local system by the difference between the scroll parent's and
         * [view]'s screen positions, then dispatches via `view.dispatchTouchEvent`.
         */
        @JvmStatic
        fun dispatchOffsetTouch(host: TouchInterceptLayout, view: View, ev: MotionEvent): Boolean {
            // Example: a host at screen x 0 and a view at screen x 40 turn an x of 100 into 60 in
            // the view's own space.
            val hostLoc = IntArray(2)
            host.getLocationOnScreen(hostLoc)
            val viewLoc = IntArray(2)
            view.getLocationOnScreen(viewLoc)
            val left = hostLoc[0] - viewLoc[0]
            val top = hostLoc[1] - viewLoc[1]
            // The caller's event is shifted in place; no copy is made.
            ev.offsetLocation(left.toFloat(), top.toFloat())
            return view.dispatchTouchEvent(ev)
        }

        /**
         * Walks children of [vg] from the last index downward, finds the first child whose screen
         * bounds contain the raw event coordinate, and returns it if it is interactable
         * ([canScrollChild]) or recurses into it. Returns null if nothing at this level
         * is hit.
         */
        @JvmStatic
        fun findTouchedChild(vg: ViewGroup, ev: MotionEvent): View? {
            for (i in vg.childCount - 1 downTo 0) {
                val child = vg.getChildAt(i)
                val loc = IntArray(2)
                child.getLocationOnScreen(loc)
                val childLeft = loc[0]
                val childTop = loc[1]
                val childRight = childLeft + child.width
                val childBottom = childTop + child.height
                val rawX = ev.rawX
                val rawY = ev.rawY
                // Edges are inclusive, so a point on a shared border hits the later child.
                if (rawX >= childLeft && rawX <= childRight && rawY >= childTop && rawY <= childBottom) {
                    val hasScrollContainer = child is ViewGroup && child.isScrollContainer
                    val isInteractable = hasScrollContainer && canScrollChild(child)
                            || (child is WebView || child is ScrollView || child is ListView || child is SeekBar)
                            && canScrollChild(child)
                            || (child is BaseDialog || child is PermissionGrantCallback || child is ViewPager)
                            && canScrollChild(child)
                            || run {
                        val cls = child.javaClass
                        try {
                            // touching a static member loads ViewPager2 before the class check
                            ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                            if (ViewPager2::class.java.isAssignableFrom(cls)) {
                                canScrollChild(child)
                            } else false
                        } catch (e: ClassNotFoundException) {
                            false
                        }
                    }
                    // The first hit child ends the search: either it is returned, or the search
                    // descends into it. Later siblings are never examined, even if that descent
                    // finds nothing.
                    if (isInteractable) {
                        return child
                    }
                    if (child is ViewGroup) {
                        return findTouchedChild(child, ev)
                    }
                }
            }
            // Null when no child at this level contains the point.
            return null
        }

        /**
         * Returns whether [view] should intercept the touch instead of the drag listener.
         * Any enabled view returns true; RecyclerViews with non-scrollable layout managers
         * are excluded.
         */
        @JvmStatic
        fun canScrollChild(view: View): Boolean {
            // A RecyclerView with no layout manager, or whose manager reports false for both e()
            // and d(), never takes the touch.
            if (view is RecyclerView) {
                val lm = view.layoutManager
                if (lm == null || (!lm.canScrollVertically() && !lm.canScrollHorizontally())) {
                    return false
                }
            }
            // A disabled view never captures the gesture, so touches on it fall back to dragging.
            return view.isEnabled
        }
    }
}
