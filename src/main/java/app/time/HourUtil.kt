package app.time

import app.callhelper.DesktopWindowHelper
import app.floating.FloatingWindow
import app.floating.WindowListener

/**
 * Listener of the desktop window's tip menu: the desktop window is closed while the menu is open
 * and comes back when the menu is dismissed.
 */
class HourUtil : WindowListener {
    override fun onShow(window: FloatingWindow<*>) {
    }

    override fun onDismiss(window: FloatingWindow<*>) {
        DesktopWindowHelper.refreshWindow()
    }
}
