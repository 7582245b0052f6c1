/*
 * Adds a range drag-select mode on top of RecyclerView's touch handling. setDragSelectActive
 * stores the anchor row and turns the mode on. While it is on, dispatchTouchEvent turns each move
 * onto a new row into select calls on the adapter, if the adapter implements DragSelectable, and
 * keeps those moves away from RecyclerView itself. Release or cancel clears all three fields, and
 * normal dispatch resumes.
 */
package com.obvavo.contact.elbelio.views.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * List with drag-select: after [setDragSelectActive] (a long press on a row), moving the finger
 * selects every row between that row and the one under the finger, until the finger lifts.
 */
class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /** An adapter whose rows the drag can select. */
    interface DragSelectable {
        fun updateSelection(select: Boolean, position: Int, notify: Boolean)
    }

    private var dragSelectActive = false
    private var initialSelection = NO_POSITION
    private var lastDraggedIndex = NO_POSITION

    fun setDragSelectActive(initialSelection: Int) {
        // A second call during a drag is ignored, so the anchor stays on the row where the drag
        // began.
        if (dragSelectActive) return
        this.initialSelection = initialSelection
        lastDraggedIndex = initialSelection
        dragSelectActive = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dragSelectActive) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val child = findChildViewUnder(ev.x, ev.y)
                    val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
                    // Moves within the same row, or over space with no row, cause no adapter
                    // calls.
                    if (position != NO_POSITION && position != lastDraggedIndex) {
                        lastDraggedIndex = position
                        val selector = adapter as? DragSelectable
                        // Every pass selects with true: with anchor 3 and the finger on 7, rows 3
                        // to 7 are selected; moving back to 5 selects 3 to 5 again, and rows 6 and
                        // 7 keep their state.
                        for (i in min(initialSelection, position)..max(initialSelection, position)) {
                            selector?.updateSelection(true, i, true)
                        }
                    }
                    // Returning without calling super stops the list from scrolling during the
                    // drag.
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragSelectActive = false
                    initialSelection = NO_POSITION
                    lastDraggedIndex = NO_POSITION
                }
            }
        }
        // Up and cancel still reach super after the reset, so RecyclerView finishes its own
        // gesture handling.
        return super.dispatchTouchEvent(ev)
    }
}
