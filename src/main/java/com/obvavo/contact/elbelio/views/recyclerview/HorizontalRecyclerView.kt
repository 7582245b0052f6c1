/*
 * A horizontal list that keeps sideways drags away from its parent while it can still scroll in
 * that direction. It hands a drag back at either end, and on mostly vertical movement. It only
 * sets the parent's disallow flag and leaves its own interception to RecyclerView.
 */
package com.obvavo.contact.elbelio.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Each new gesture starts by letting the parent intercept again.
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY

                // Nếu di chuyển ngang hơn dọc
                if (abs(dx) > abs(dy)) {
                    // Nếu còn scroll được thì giữ lại
                    val canScrollLeft = canScrollHorizontally(-1)
                    // A finger moving right (dx > 0) scrolls toward the start and so needs
                    // canScrollLeft; a finger moving left needs canScrollRight.
                    val canScrollRight = canScrollHorizontally(1)

                    if ((dx > 0 && !canScrollLeft) || (dx < 0 && !canScrollRight)) {
                        // Không scroll được nữa → trả lại cho view cha
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The lock is released when the gesture ends, so it does not carry over to the
                // next touch.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The result is RecyclerView's own decision; this override only adjusts the parent's flag.
        return super.onInterceptTouchEvent(e)
    }
}
