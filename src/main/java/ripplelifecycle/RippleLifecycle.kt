package ripplelifecycle

import android.view.View

/** Lifecycle companion of a ripple view, made lazily by the view for itself. */
class RippleLifecycle(val view: View)
