/*
 * Forwards a click on a view inside a floating window to a GenericViewBinder together with that
 * window.
 */
package app.floating

import android.view.View

class WindowClickAdapter(
    private val window: FloatingWindow<*>,
    private val listener: GenericViewBinder<*>
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        (listener as GenericViewBinder<View>).bindTyped(window, v)
    }
}
