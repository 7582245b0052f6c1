package app.view.tree

import android.view.View
import android.view.ViewGroup

/** The direct children of [group], in drawing order. */
class ViewGroupChildren(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : Iterator<View> {
        private var index = 0

        override fun hasNext(): Boolean = index < group.childCount

        override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }
}
