package app.view.tree

import android.view.View

/** The window's decor view, which the status-bar appearance is set through. */
class WindowDecorViewHolder(@JvmField val view: View)
