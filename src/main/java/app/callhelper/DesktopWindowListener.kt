package app.callhelper

import app.floating.FloatingWindow
import app.floating.WindowListener

/** The desktop window's show/dismiss listener: the badge is brought up to date whenever it appears. */
class DesktopWindowListener : WindowListener {
    override fun onShow(window: FloatingWindow<*>) {
        DesktopWindowHelper.refreshBadge(false)
    }

    override fun onDismiss(window: FloatingWindow<*>) {
    }
}
