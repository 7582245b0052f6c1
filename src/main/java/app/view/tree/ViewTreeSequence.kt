package app.view.tree

import android.view.View

/**
 * Every view under [roots], depth first: each view, then the views [children] gives for it (null
 * for a leaf), before its next sibling.
 */
class ViewTreeSequence(
    private val roots: Sequence<View>,
    private val children: (View) -> Sequence<View>?,
) : Sequence<View> {
    override fun iterator(): Iterator<View> = object : Iterator<View> {
        private val stack = ArrayList<Iterator<View>>().apply { add(roots.iterator()) }

        override fun hasNext(): Boolean {
            while (stack.isNotEmpty() && !stack.last().hasNext()) stack.removeAt(stack.size - 1)
            return stack.isNotEmpty()
        }

        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            val view = stack.last().next()
            children(view)?.iterator()?.let { stack.add(it) }
            return view
        }
    }
}
