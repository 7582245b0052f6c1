/*
 * LinearLayoutManager built without a context. It catches and prints any Exception thrown while
 * laying out children, so a failed layout pass does not propagate.
 */
package com.obvavo.contact.elbelio.framework.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapLayoutLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
