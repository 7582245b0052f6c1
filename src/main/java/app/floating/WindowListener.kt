package app.floating

/** Told when a floating window is put on the screen and when it is dismissed. */
interface WindowListener {
    fun onShow(window: FloatingWindow<*>)

    fun onDismiss(window: FloatingWindow<*>)
}
