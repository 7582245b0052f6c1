/*
 * Draws a star toggle that shows an unchecked bitmap or a checked bitmap, and can animate the
 * switch to checked. animateCheck starts three ValueAnimators together: pop grows the checked
 * bitmap, fade shrinks the unchecked bitmap, and ripple spreads a radial gradient circle. onDraw
 * reads whichever animators are still non-null, so clearing a field to null ends that effect.
 * setInitStarDrawable swaps in the bitmap shown while unchecked.
 */
package com.app.raise.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.animation.doOnEnd
import com.obvavo.contact.elbelio.R

class StarCheckView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        const val ZERO_FLAG = 0
    }

    private val checkPaint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Colour stops for the ripple gradient from centre to edge; positions are passed as null, so
     * RadialGradient spaces them evenly.
     */
    private val gradientColors =
        intArrayOf(0x66FFDA21, 0x66FFDA21, 0xCCFFDA21.toInt())
    /**
     * Caches the last radius so a new shader is built only when the radius changes.
     */
    private var lastRippleRadius: Float = 0f
    private var rippleAnimator: ValueAnimator? = null
    private var fadeOutAnimator: ValueAnimator? = null
    private var popAnimator: ValueAnimator? = null
    private var checked: Boolean = false

    private val defaultBitmap: Bitmap? =
        BitmapFactory.decodeResource(getContext().getResources(), R.drawable.st_raise_uncheck_ic)
    private var normalBitmap: Bitmap? = defaultBitmap
    private val checkedBitmap: Bitmap? =
        BitmapFactory.decodeResource(getContext().getResources(), R.drawable.st_raise_check_ic)
    private val bitmapPaint: Paint = Paint()
    private var initStarBitmap: Bitmap? = null

    interface OnAnimationEndListener {
        fun onAnimationEnd()
    }

    private var animationEndListener: OnAnimationEndListener? = null

    init {
        checkPaint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Integer division centres the bitmap, e.g. a 100-wide view and a 40-wide bitmap give a left
     * edge of 30; alpha above 255 is capped.
     */
    private fun drawCenteredBitmap(canvas: Canvas?, bitmap: Bitmap?, alpha: Int) {
        if (bitmap == null || canvas == null) return
        val adjustedAlpha = if (alpha > 255) 255 else alpha
        val centerX = (width - bitmap.width) / 2
        val centerY = (height - bitmap.height) / 2
        bitmapPaint.alpha = adjustedAlpha
        canvas.drawBitmap(bitmap, centerX.toFloat(), centerY.toFloat(), bitmapPaint)
    }

    /**
     * The first argument sets the state and the second asks for animation; only true/true
     * animates, and any other pair cancels everything and redraws at once.
     */
    fun animateCheck(checked: Boolean, check: Boolean) {
        this.checked = checked
        if (checked && check) {
            // The field is nulled before cancel, so the identity check in the pop end callback
            // fails and a cancelled pop does not notify the listener.
            popAnimator?.let { popAnimator = null; it.cancel() }
            fadeOutAnimator?.cancel()
            rippleAnimator?.cancel()
            popAnimator = ValueAnimator.ofFloat(0.4f, 1f)
            popAnimator?.apply {
                // Only pop invalidates each frame, and the same redraw also picks up the fade and
                // ripple values.
                addUpdateListener { invalidate() }
                duration = 1200
                doOnEnd { if (popAnimator === it) animationEndListener?.onAnimationEnd() }
                interpolator = OvershootInterpolator(2f)
                start()
            }

            fadeOutAnimator = ValueAnimator.ofFloat(1f, 0.4f)
            fadeOutAnimator?.apply {
                duration = 400
                // Clearing the field on end stops onDraw from drawing the unchecked bitmap once
                // the view is checked.
                doOnEnd { fadeOutAnimator = null }
                interpolator = OvershootInterpolator(2f)
                start()
            }

            rippleAnimator = ValueAnimator.ofFloat(0.4f, 1.2f)
            rippleAnimator?.apply {
                duration = 1200
                // The final invalidate removes the last ripple frame after the field is cleared.
                doOnEnd { rippleAnimator = null; invalidate() }
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            // As with the animated branch, pop is nulled before cancel so its end callback does
            // not fire the listener.
            val pop = popAnimator
            popAnimator = null
            pop?.cancel()
            fadeOutAnimator?.cancel()
            fadeOutAnimator = null
            rippleAnimator?.cancel()
            rippleAnimator = null
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val canvasWidth = width
        val canvasHeight = height
        if (canvasWidth > ZERO_FLAG && canvasHeight > ZERO_FLAG) {
            val centerX = canvasWidth / 2f
            val centerY = canvasHeight / 2f
            val rippleAnim = rippleAnimator
            if (rippleAnim != null) {
                // The radius is the smaller half-dimension times the value, e.g. a 200x100 view at
                // 1.2 gives 50 * 1.2 = 60.
                val rippleValue = rippleAnim.animatedValue as Float
                val rippleRadius =
                    if (canvasWidth > canvasHeight) centerY * rippleValue else centerX * rippleValue
                // Alpha falls as the ripple grows, e.g. a value of 0.6 gives (0.6 / 1.2) * 255 =
                // 127, doubled to 254.
                val alpha = (((1.2f - rippleValue) / 1.2f) * 255f).toInt()
                val currentAlpha = alpha * 2
                checkPaint.alpha = currentAlpha
                if (rippleRadius != lastRippleRadius) {
                    checkPaint.setShader(
                        RadialGradient(
                            centerX.toFloat(),
                            centerY.toFloat(),
                            rippleRadius,
                            gradientColors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    )
                    lastRippleRadius = rippleRadius
                }
                canvas.drawCircle(centerX, centerY, rippleRadius, checkPaint)
            }
            val fadeAnim = fadeOutAnimator
            var checkAlpha = 255
            var saveCount = -1
            var initAlpha = 255
            // Save and restore confine the fade scale to the unchecked bitmap, so it does not
            // compound with the pop scale.
            if (fadeAnim != null) {
                val fadeValue = fadeAnim.animatedValue as Float
                initAlpha = (255 * fadeValue).toInt()
                saveCount = 1
                canvas.save()
                canvas.scale(fadeValue, fadeValue, centerX, centerY)
            }

            // During the fade, both bitmaps are drawn so the old star shrinks beneath the growing
            // checked star.
            if (!checked || fadeAnim != null) {
                drawCenteredBitmap(canvas, normalBitmap, initAlpha)
            }
            if (saveCount == 1) {
                canvas.restore()
            }
            val popAnim = popAnimator
            if (popAnim != null) {
                // A pop value of 0.4 draws the checked bitmap at 40% size with alpha 102.
                val popValue = popAnim.animatedValue as Float
                checkAlpha = (255 * popValue).toInt()
                canvas.scale(popValue, popValue, centerX, centerY)
            }

            if (checked) {
                drawCenteredBitmap(canvas, checkedBitmap, checkAlpha)
            }
        }
    }

    fun setCheck(checked: Boolean) {
        animateCheck(checked, false)
    }

    fun setPosition(position: Int) {}

    /**
     * The first call decodes the resource; after that, a different id is decoded only if the
     * cached bitmap has been recycled.
     */
    @Synchronized
    fun setInitStarDrawable(raiseResId: Int) {
        if (initStarBitmap != null) {
            val bitmap = initStarBitmap!!
            if (bitmap.isRecycled) {
                val raiseInitStarBitmap =
                    BitmapFactory.decodeResource(getContext().getResources(), raiseResId)
                initStarBitmap = raiseInitStarBitmap
            }
        } else {
            initStarBitmap = BitmapFactory.decodeResource(getContext().getResources(), raiseResId)
        }
        normalBitmap = initStarBitmap
        postInvalidate()
    }

    /**
     * The listener runs only when the current pop animation finishes; cancelled animations do not
     * call it.
     */
    fun setOnAnimationEnd(listener: OnAnimationEndListener?) {
        this.animationEndListener = listener
    }
}
