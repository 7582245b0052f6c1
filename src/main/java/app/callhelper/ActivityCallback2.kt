package app.callhelper

/**
 * Marks the drags of the desktop floating window: a drag listener holding one (its tracker)
 * also updates DesktopWindowHelper's tuck-aside state while the window is moved.
 */
class ActivityCallback2
