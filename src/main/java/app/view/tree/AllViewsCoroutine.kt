package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * Yields the root first, then every descendant; a plain View yields only itself.
 */
suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view !is ViewGroup) return
    // Walks the whole child tree, descending into every nested ViewGroup
    yieldAll(ViewTreeSequence(ViewGroupChildren(view), ViewGroupMapper))
}
