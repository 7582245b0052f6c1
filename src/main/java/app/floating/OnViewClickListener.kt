package app.floating

import android.view.View

/** A click on a view of a floating window, for Kotlin listeners; the window calls bindTyped. */
interface OnViewClickListener<V : View> : GenericViewBinder<V> {
    fun onClick(floating: FloatingWindow<*>, view: V)

    override fun bindTyped(window: FloatingWindow<*>, view: V) = onClick(window, view)
}
