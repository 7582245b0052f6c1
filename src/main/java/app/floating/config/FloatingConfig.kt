package app.floating.config

import app.callhelper.ActivityCallback2
import app.floating.WindowListener

/** How a floating window behaves, applied at once by FloatingWindow.setConfig. */
class FloatingConfig {
    /** A touch outside the window dismisses it. */
    var dismissOnTouchOutside: Boolean = true

    /**
     * When set, the window can be dragged and snaps to the nearer side edge, and its drags count
     * for the desktop window (tucking aside, opening the menu).
     */
    var callback: ActivityCallback2? = null

    /** Told when the window is shown and dismissed. */
    var listener: WindowListener? = null
}
