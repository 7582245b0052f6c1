/*
 * Draws a vertical A–Z plus "#" index bar and turns touches along it into letter selections.
 * onTouchEvent maps the touch height to an entry, stores it in selectedIndex, notifies
 * TouchingLetterListener and shows the letter in an optional TextView. onDraw reads selectedIndex
 * to highlight that entry. Releasing or cancelling the touch clears the highlight, hides the
 * TextView and swaps the background back.
 */
package com.obvavo.contact.elbelio.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.obvavo.contact.elbelio.R
import np.NPFog
import com.blankj.utilcode.util.SizeUtils

class SideBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Touch indices and drawn rows both map onto these 27 entries in order.
     */
    private val letters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I",
        "J", "K", "L", "M", "N", "O", "P", "Q", "R",
        "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )

    private var listener: TouchingLetterListener? = null
    private var selectedIndex = -1
    private val paint: Paint = Paint()
    private var textView: TextView? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val padding = SizeUtils.dp2px(5.0f)
        val availableHeight = height - 2 * padding
        val viewWidth = width
        // This uses integer division, so any leftover pixels fall below the last letter.
        val itemHeight = availableHeight / letters.size

        for (i in letters.indices) {
            paint.color = context.getColor(NPFog.d(2145923134))
            paint.isAntiAlias = true
            paint.textSize =
                context.resources.getDimension(R.dimen.txt_size_small_4)

            // The selected letter keeps the same text size but gets a different color and fake
            // bold.
            if (i == selectedIndex) {
                paint.color = context.getColor(NPFog.d(2145926322))
                paint.isFakeBoldText = true
                paint.textSize =
                    context.resources.getDimension(R.dimen.txt_size_small_4)
            }

            val x = viewWidth * 0.5f - paint.measureText(letters[i]) * 0.5f
            // The baseline is set 80% down the letter's row, plus 2.5dp. For example, with
            // itemHeight 20, letter 3 sits at padding + 60 + 16 + 2.5dp.
            val y = padding + (i * itemHeight) + itemHeight * 0.8f + SizeUtils.dp2px(2.5f)

            canvas.drawText(letters[i], x, y, paint)
            // Resetting clears the bold and color after each letter, so each pass sets them again
            // and the highlight never spreads to later letters.
            paint.reset()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val preIndex = this.selectedIndex
        val listener = this.listener
        // The whole view height is divided into 27 bands, ignoring the drawing padding. For
        // example, with a height of 540, y = 100 gives 5, which is "F".
        val selectedIndex = (y / height * letters.size).toInt()

        when (action) {
            // The background resource here is given as a raw id rather than an R reference.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundResource(2131101725)
                this.selectedIndex = -1
                invalidate()
                textView?.visibility = INVISIBLE
            }

            else -> {
                setBackgroundResource(R.drawable.bg_rounded_50_transparent_black)
                // The listener and TextView are updated only when the band changes and lies inside
                // the array, so moving within one letter does nothing, and a y past the bottom
                // (index 27 or more) is ignored.
                if (preIndex != selectedIndex && selectedIndex >= 0 && selectedIndex < letters.size) {
                    listener?.onLetterChanged(letters[selectedIndex])

                    textView?.let {
                        it.text = letters[selectedIndex]
                        it.visibility = VISIBLE
                    }

                    this.selectedIndex = selectedIndex
                    invalidate()
                }
            }
        }
        // Every event is consumed, so the whole gesture stays with the bar.
        return true
    }

    fun setOnTouchingLetterChangedListener(listener: TouchingLetterListener) {
        this.listener = listener
    }

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    fun interface TouchingLetterListener {
        fun onLetterChanged(letter: String)
    }
}
