/*
 * A non-reversed linear layout manager with the given orientation, whose layout pass prints any
 * exception from the base layout instead of rethrowing it.
 */
package com.obvavo.contact.elbelio.framework.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapLayoutLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false){
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
