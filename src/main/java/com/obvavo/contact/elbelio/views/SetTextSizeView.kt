/*
 * Draws a horizontal track with a tick at each evenly spaced stop and a shadowed circle knob, and
 * lets the user pick a stop by dragging the knob or tapping near a tick. onSizeChanged computes
 * the stop coordinates into points; onDraw and onTouchEvent both read that list, so layout must
 * run before either. Touch events update currentPosition, touchX and isDragging, which onDraw
 * reads to place the knob. Each finger release reports the chosen index through
 * PointSelectedListener.
 */
package com.obvavo.contact.elbelio.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.obvavo.contact.elbelio.R
import app.listeners.ClickUtils
import kotlin.math.abs

class SetTextSizeView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs) {
  private val paddingHorizontal: Int
  private val circleRadius: Int

  private var lineColor = Color.rgb(0x21, 0x21, 0x21)
  private var circleColor = Color.WHITE
  private var lineStrokeWidth: Int
  private var circleRadiusPx: Int

  /**
   * The blur radius and its horizontal offset form shadowPadding, a margin of 4dp on each side
   * (shadowDx is 0) that onMeasure and onSizeChanged reserve around the stops.
   */
  private val shadowRadius = ClickUtils.dpToPx(this, 4).toFloat()
  private val shadowOffsetY = ClickUtils.dpToPx(this, 2).toFloat()
  private val shadowDx = 0f
  private val shadowPadding = (shadowRadius + abs(shadowDx)).toInt()
  private val shadowColor = Color.parseColor("#33000000")

  private val linePaint: Paint
  private val circlePaint: Paint

  /**
   * This is the number of intervals, not stops: onSizeChanged creates pointCount + 1 stops, so the
   * default 5 gives indices 0 to 5.
   */
  private var pointCount = 5
  private val points: MutableList<Point> = ArrayList()
  private var pointSpacing = 0
  private var tickHalfHeight = 0
  /**
   * This is an index into points, and it starts at 1, so before any touch the knob rests on the
   * second stop.
   */
  var currentPosition = 1
    private set
  private var centerY = 0f
  private var touchX = 0f
  private var downX = 0f
  private var isDragging = false
  private var listener: PointSelectedListener? = null

  init {
    this.paddingHorizontal = ClickUtils.dpToPx(this, 2)

    this.circleRadius = ClickUtils.dpToPx(this, 35)
    lineStrokeWidth = paddingHorizontal
    this.circleRadiusPx = circleRadius

    // Styleable indices are 0 circle color, 1 circle radius, 2 line color, 3 stroke width and 4
    // point count; missing attributes keep the 2dp stroke and 35dp radius defaults.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.attrsGroup5, 0, 0)
    lineColor = ta.getColor(2, lineColor)
    circleColor = ta.getColor(0, circleColor)
    lineStrokeWidth =
      ta.getDimensionPixelSize(3, paddingHorizontal)
    circleRadiusPx = ta.getDimensionPixelSize(1, circleRadius)
    pointCount = ta.getInteger(4, pointCount)
    ta.recycle()

    linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = lineColor
      strokeWidth = lineStrokeWidth.toFloat()
      style = Paint.Style.FILL_AND_STROKE
    }

    circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = circleColor
      style = Paint.Style.FILL
      setShadowLayer(shadowRadius, 0f, shadowOffsetY, shadowColor)
    }
    // The circle paint uses a shadow layer, so the view draws into a software layer where that
    // shadow is rendered.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    canvas.drawLine(
      points.first().x.toFloat(),
      centerY,
      points.last().x.toFloat(),
      centerY,
      linePaint
    )

    points.forEach { point ->
      canvas.drawLine(
        point.x.toFloat(),
        centerY - tickHalfHeight,
        point.x.toFloat(),
        centerY + tickHalfHeight,
        linePaint
      )
    }

    // While dragging, the knob follows the finger, clamped between the first and last stop;
    // otherwise it sits exactly on the selected stop.
    val circleX = if (isDragging) {
      touchX.coerceIn(points.first().x.toFloat(), points.last().x.toFloat())
    } else {
      points[currentPosition].x.toFloat()
    }

    canvas.drawCircle(circleX, centerY, circleRadiusPx.toFloat(), circlePaint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    centerY = h / 2f
    tickHalfHeight = h / 4
    points.clear()

    // Example: w = 400, shadowPadding = 8, radius 35 and 5 intervals leave 314, so the spacing is
    // 62 and the stops fall at x = 43, 105, 167, 229, 291 and 353.
    val availableWidth = w - shadowPadding * 2 - 2 * circleRadiusPx
    pointSpacing = availableWidth / pointCount

    for (i in 0..pointCount) {
      val x = shadowPadding + circleRadiusPx + i * pointSpacing
      points.add(Point(x, h / 2))
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The width is widened by the shadow margin on both sides; the height is left as measured.
    val desiredWidth = measuredWidth + shadowPadding * 2
    setMeasuredDimension(desiredWidth, measuredHeight)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        // A drag starts only when the press lands within one knob radius of the current stop
        // horizontally; the vertical position is not checked.
        isDragging = abs(points[currentPosition].x - downX) < circleRadiusPx
      }

      MotionEvent.ACTION_MOVE -> {
        if (isDragging) {
          touchX = event.x
          invalidate()
        }
      }

      MotionEvent.ACTION_UP -> {
        val upX = event.x
        if (isDragging) {
          // The release point is clamped and snapped to the first stop within half a spacing. For
          // example, with spacing 62, x = 150 is 17 from 167, so it selects index 2.
          val dragX = upX.coerceIn(points.first().x.toFloat(), points.last().x.toFloat())
          for (i in points.indices) {
            if (abs(points[i].x - dragX) < pointSpacing / 2) {
              currentPosition = i
              break
            }
          }
        } else {
          // A tap counts only if the finger moved less than 30 raw pixels; it then picks the first
          // stop within 30 pixels of the release, or otherwise leaves the position unchanged.
          if (abs(downX - upX) < 30) {
            for (i in points.indices) {
              if (abs(points[i].x - upX) < 30) {
                currentPosition = i
                break
              }
            }
          }
        }
        // The listener hears every release, even when the stop did not change.
        listener?.onPointSelected(currentPosition)
        isDragging = false
        invalidate()
      }
    }
    // Returning true for every event keeps the rest of the gesture coming to this view.
    return true
  }

  /** Moves the circle to stop [position] and reports it to the listener, as a release there does. */
  fun setCurrentPosition(position: Int) {
    currentPosition = position
    listener?.onPointSelected(position)
    invalidate()
  }

  fun setOnPointResultListener(pointResultListener: PointSelectedListener?) {
    this.listener = pointResultListener
  }

  fun interface PointSelectedListener {
    fun onPointSelected(position: Int)
  }
}
