package viewtree

import android.view.View
import android.view.ViewGroup

/** The direct children of a view group, in layout order. */
class ChildViewSequence(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : Iterator<View> {
        private var index = 0
        override fun hasNext(): Boolean = index < group.childCount
        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            return group.getChildAt(index++)
        }
    }
}
