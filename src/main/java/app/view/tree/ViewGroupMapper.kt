/*
 * Yields a ViewGroup's children for tree walks, and null for a leaf view.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

object ViewGroupMapper: (View) -> ViewGroupChildren? {
    override fun invoke(view: View) = when (view) {
        is ViewGroup -> ViewGroupChildren(view)
        else -> null
    }
}
