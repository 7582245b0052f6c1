/*
 * Draws concentric expanding circles centred in a square view. On each frame, onDraw paints every
 * RippleWave in the list, grows its radius by speed, fades its alpha and drops waves past
 * maxRadius. It starts a new wave at initialRadius once the newest one has moved one ring spacing
 * outwards. onSizeChanged fixes the centre and maxRadius and seeds a wave, and the frame loop runs
 * only while animating is true, because onDraw reposts itself through postInvalidateOnAnimation.
 */
package com.obvavo.contact.elbelio.views.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.obvavo.contact.elbelio.R
import java.util.LinkedList
import ripplelifecycle.RippleLifecycle
import ripplewave.RippleWave

internal class RippleView(context: Context, attributeSet: AttributeSet) : View(context,
    attributeSet, DEFAULT_MODE
) {
    private val paint = Paint()
    private val ripples = LinkedList<RippleWave>()
    private val rippleLifecycle by lazy { RippleLifecycle(this) }
    private var rippleColor = Color.RED
    private var ringCount = 5
    private val initialRadius: Float
    private var style: Paint.Style = Paint.Style.FILL
    private var strokeWidth = 3.0f
    private var maxRadius = 0

    @JvmField
    var speed = 0.5f

    @JvmField
    var animating = false
    private var centerX = 0f
    private var centerY = 0f
    /**
     * The size defaults to 200 px. Int.MIN_VALUE is MeasureSpec.AT_MOST, so the spec caps the
     * size. 1073741824 is MeasureSpec.EXACTLY, so the spec size is taken. In the unspecified mode,
     * 200 is kept.
     */
    private fun measureSize(view: RippleView, measureSpec: Int): Int {
        var size = 200
        val specSize = MeasureSpec.getSize(measureSpec)
        val mode = MeasureSpec.getMode(measureSpec)
        if (mode == Int.MIN_VALUE) {
            size = specSize.coerceAtMost(size)
        } else if (mode == 1073741824) size = specSize
        return size
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!animating) {
            return
        }
        var rippleDrawn: RippleWave
        val each = ripples.iterator()
        while (each.hasNext()) {
            rippleDrawn = each.next()
            // The alpha used here is the one computed on the previous frame, so a wave is drawn
            // before it is grown and faded.
            paint.alpha = rippleDrawn.alpha
            canvas.drawCircle(
                centerX, centerY, rippleDrawn.radius, paint
            )
            rippleDrawn.radius += speed
            if (rippleDrawn.radius > maxRadius) { // don't do alpha calc
                each.remove()
                continue
            }
            // Alpha falls linearly as the radius grows: with maxRadius 100, a radius of 50 gives
            // 255 - 127.5, which is stored as 127.
            val alpha = rippleDrawn.radius / maxRadius.toFloat() * 255
            rippleDrawn.alpha = (255 - alpha).toInt()
        }
        // add a new ripple once the last one has moved one ring spacing outwards
        if (ripples.isNotEmpty()
            && ripples.last().radius > (maxRadius - initialRadius) / ringCount + initialRadius
        ) {
            // Spacing example: with maxRadius 100, initialRadius 10 and ringCount 5, the threshold
            // is (100 - 10) / 5 + 10 = 28, so the next wave starts once the last one passes radius
            // 28.
            ripples.add(RippleWave(initialRadius))
        }
        // This line is not reached when animating is false, which ends the frame loop until
        // something invalidates the view again.
        postInvalidateOnAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureSize(this, widthMeasureSpec)
        val minSize = measureSize(this, heightMeasureSpec).coerceAtMost(widthSize)
        setMeasuredDimension(minSize, minSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Taking the integer half-width less the stroke width keeps a stroked outer ring inside
        // the view bounds.
        maxRadius = (width / 2 - strokeWidth).toInt()
        centerX = (width / 2.0).toFloat()
        centerY = (height / 2.0).toFloat()
        ripples.add(RippleWave(initialRadius))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.attrsGroup3)
        rippleColor = typedArray.getColor(0, rippleColor)
        initialRadius = typedArray.getDimension(2, 0f)
        // The attribute default of 2 replaces the field's initial value of 5.
        ringCount = typedArray.getInt(1, 2)
        speed = typedArray.getFloat(6, speed)
        strokeWidth = typedArray.getDimension(4, strokeWidth)
        val ordinal = Paint.Style.FILL.ordinal
        var resolvedStyle = style
        // Any stored style value other than FILL's ordinal selects STROKE.
        if (typedArray.getInt(5, ordinal) != ordinal) {
            resolvedStyle = Paint.Style.STROKE
        }
        this.style = resolvedStyle
        animating = typedArray.getBoolean(3, false)
        typedArray.recycle()
        paint.style = this.style
        paint.strokeWidth = this.strokeWidth
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = rippleColor
        if (animating) {
            animating = true
            ripples.add(RippleWave(initialRadius))
            postInvalidate()
        }
    }
}
