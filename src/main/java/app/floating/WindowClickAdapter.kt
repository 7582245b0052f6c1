package app.floating

import android.view.View

class WindowClickAdapter(
    private val window: FloatWindow<*>,
    private val listener: OnWindowViewClickListener<*>
) : View.OnClickListener {
    /**
     * The type argument is erased at runtime, so this cast never fails here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        (listener as OnWindowViewClickListener<View>).bindTyped(window, v)
    }
}
