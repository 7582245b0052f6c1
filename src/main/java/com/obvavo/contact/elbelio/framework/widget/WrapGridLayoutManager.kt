/*
 * A grid layout manager whose layout pass prints any exception from the base layout instead of
 * letting it propagate out of onLayoutChildren.
 */
package com.obvavo.contact.elbelio.framework.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
