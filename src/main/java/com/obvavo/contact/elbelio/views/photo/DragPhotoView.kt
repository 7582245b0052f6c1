/*
 * Lets a user dismiss a photo by dragging it downward. The container takes over a single-finger
 * move that goes mostly down and more than about 20 dp, then moves, shrinks and fades the assigned
 * drag view as the finger travels. On release it calls the exit listener if the drag passed a
 * quarter of the height or moved down faster than 1000 px/s; otherwise it animates the view back.
 * onInterceptTouchEvent records the down position and creates the velocity tracker that
 * onTouchEvent then reads.
 */
package com.obvavo.contact.elbelio.views.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

class DragPhotoView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var dragView: View? = null
    // Fraction of the view height a drag must exceed to trigger exit
    private val dragDistanceFactor: Float = 0.25f
    private var exitListener: (() -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    private var velocityTracker: VelocityTracker? = null

    init {
        // The background starts fully opaque because the drag lowers its alpha, and detaching
        // resets it too.
        background.alpha = 255
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        background.alpha = 255
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.rawX
            downY = ev.rawY
            isDragging = false
            // Recycles any tracker left over from an earlier gesture before starting a new one.
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                val dx = ev.rawX - downX
                // Converts 20 dp with the system display metrics, so at density 3 the slop is 60
                // px.
                val minSlopPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                )
                // The gesture is taken from the children only if it moves downward past the slop,
                // is more vertical than horizontal and uses one pointer. Upward and sideways moves
                // stay with the children.
                if (dy > minSlopPx && abs(dy) > abs(dx) && ev.pointerCount == 1) {
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                // This 10 is in raw pixels, unlike the 20 dp slop used for interception.
                if (!isDragging && abs(dy) > 10) {
                    isDragging = true
                }
                if (isDragging) {
                    // With dy 300 and height 1200, the fraction is 0.25, giving scale 0.9 and
                    // background alpha 191. An upward drag clamps the fraction to 0, so the view
                    // keeps full size while its translation still follows dy.
                    val fraction = (dy / height).coerceIn(0f, 1f)
                    dragView?.translationY = dy
                    dragView?.scaleX = 1 - fraction * 0.4f
                    dragView?.scaleY = 1 - fraction * 0.4f
                    background.alpha = ((1 - fraction) * 255).toInt()
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // Units of 1000 give pixels per second, and a positive yVelocity means
                    // downward.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val velocityY = velocityTracker?.yVelocity ?: 0f
                    val dragThreshold = height * dragDistanceFactor
                    val dragDistance = event.rawY - downY

                    // With height 1200 the threshold is 300 px, so a 200 px flick at 1500 px/s
                    // still exits.
                    if (dragDistance > dragThreshold || velocityY > 1000f) {
                        exitListener?.invoke()
                    } else {
                        dragView?.apply {
                            animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start()
                        }
                        // The background returns to opaque at once while the view animates back
                        // over 200 ms.
                        background.alpha = 255
                    }
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    fun setDragPhotoView(view: View) {
        dragView = view
    }

    fun setOnExitListener(listener: (() -> Unit)?) {
        exitListener = listener
    }
}
