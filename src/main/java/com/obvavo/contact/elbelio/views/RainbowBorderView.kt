/*
 * Draws a rounded border stroked with a horizontal four-color gradient. onSizeChanged rebuilds the
 * gradient to span the current width, and onDraw then strokes the outline and erases the area
 * inside it.
 */
package com.obvavo.contact.elbelio.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class RainbowBorderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }
  private val strokeWidth = 8f
  private val cornerRadius = 50f

  init {
    // A software layer gives the view its own bitmap, so the CLEAR paint erases only this view's
    // pixels, not what lies behind it.
    setLayerType(LAYER_TYPE_SOFTWARE, null)

    strokePaint.apply {
      isAntiAlias = true
      isDither = true
      isFilterBitmap = true
      style = Paint.Style.FILL
    }
  }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Inset by half the stroke so the centered stroke stays inside the bounds, covering 0 to 8 px
    // from each edge with the 8 px width.
    val rect = RectF(
      strokeWidth / 2,
      strokeWidth / 2,
      width - strokeWidth / 2,
      height - strokeWidth / 2
    )

    strokePaint.setStyle(Paint.Style.STROKE)
    strokePaint.strokeWidth = strokeWidth
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)

    // Erases everything already drawn in this view's layer inside the stroke, with the radius
    // shrunk so the corners follow the stroke's inner edge.
    canvas.drawRoundRect(
      RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth),
      cornerRadius - strokeWidth / 2,
      cornerRadius - strokeWidth / 2,
      clearPaint
    )
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // Tạo gradient rainbow
    val rainbowGradient = LinearGradient(
      0f, 0f, w.toFloat(), 0f,
      intArrayOf(
        Color.parseColor("#4EBA69"),
        Color.parseColor("#4C8BD7"),
        Color.parseColor("#FF5353"),
        Color.parseColor("#EE4ACD")
      ),
      null, Shader.TileMode.CLAMP
    )

    strokePaint.shader = rainbowGradient
  }
}
